/*
 * Sends browser push notifications signed with the configured VAPID key pair. flush turns each
 * unsent pending-notification row into one broadcast through sendToAll and then stamps the row as
 * sent. sendToAll serializes a title/body/url JSON payload once and posts it to every stored
 * subscription. The underlying sender is built lazily on first use and then shared by all callers.
 */
package no.telvatro.service;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.transaction.Transactional;
import nl.martijndwars.webpush.Encoding;
import nl.martijndwars.webpush.Notification;
import no.telvatro.entity.PendingNotificationEntity;
import no.telvatro.entity.PushSubscriptionEntity;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jboss.logging.Logger;

import java.security.GeneralSecurityException;
import java.security.Security;
import java.time.OffsetDateTime;
import java.util.Map;

/** Web push with VAPID to the browsers that subscribed. */
@ApplicationScoped
public class PushService {

    private static final Logger LOG = Logger.getLogger(PushService.class);

    @ConfigProperty(name = "push.vapid.public-key")
    String publicKey;

    @ConfigProperty(name = "push.vapid.private-key")
    String privateKey;

    @ConfigProperty(name = "push.vapid.subject")
    String subject;

    @Inject
    ObjectMapper mapper;

    private nl.martijndwars.webpush.PushService sender;

    public String publicKey() {
        return publicKey;
    }

    /**
     * Synchronized so that concurrent first pushes build a single sender; the provider is added
     * only when absent, so repeated setup never registers it twice.
     */
    private synchronized nl.martijndwars.webpush.PushService sender() throws GeneralSecurityException {
        if (sender == null) {
            if (Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null) {
                Security.addProvider(new BouncyCastleProvider());
            }
            sender = new nl.martijndwars.webpush.PushService(publicKey, privateKey, subject);
        }
        return sender;
    }

    /** Sends each unsent notification to every subscription and marks it sent; the number sent. */
    @Transactional
    public int flush() {
        int sent = 0;
        for (PendingNotificationEntity pending : PendingNotificationEntity.<PendingNotificationEntity>list("sentAt is null")) {
            sendToAll("New invoice: " + pending.emailSubject, "From " + pending.emailFrom,
                    "/email-detail.html?id=" + pending.emailId);
            // sendToAll logs and swallows failures per subscription, so the row is stamped once
            // the broadcast loop ends, whatever each subscription answered; with no subscriptions
            // at all the row is still stamped and counted.
            pending.sentAt = OffsetDateTime.now();
            sent++;
        }
        return sent;
    }

    /** Pushes one message to every subscription; drops those whose endpoint is gone (404, 410). */
    @Transactional
    public void sendToAll(String title, String body, String url) {
        String payload;
        try {
            // Map.of rejects null values, so title, body and url must all be non-null or this line
            // throws.
            payload = mapper.writeValueAsString(Map.of("title", title, "body", body, "url", url));
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
        for (PushSubscriptionEntity subscription : PushSubscriptionEntity.<PushSubscriptionEntity>listAll()) {
            try {
                // The sender is fetched inside the try, so a bad key configuration shows up as a
                // logged failure for each subscription instead of aborting the loop.
                nl.martijndwars.webpush.PushService service = sender();
                Notification notification = new Notification(subscription.endpoint, subscription.p256dh, subscription.auth, payload);
                int status = service.send(notification, Encoding.AES128GCM).getStatusLine().getStatusCode();
                // 404 and 410 mean the endpoint no longer exists, so the row is deleted; other 4xx
                // and 5xx answers keep the subscription for the next push.
                if (status == 404 || status == 410) {
                    LOG.infof("Push subscription gone (%d), removed: %s", status, subscription.endpoint);
                    subscription.delete();
                } else if (status >= 400) {
                    LOG.warnf("Push to %s answered %d", subscription.endpoint, status);
                }
            } catch (Exception e) {
                LOG.warnf("Push to %s failed: %s", subscription.endpoint, e.toString());
            }
        }
    }
}
