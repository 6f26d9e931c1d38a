/*
 * Keeps the signed-in caller's profile row and their browser push subscriptions. get() creates the
 * profile on first use, keyed by the token subject. update and hideSubmitForm both go through
 * get(), so they always work on an existing, managed row whose changes are written when the
 * transaction commits. subscribe and unsubscribe match subscriptions by endpoint and write audit
 * entries, while the VAPID public key comes from PushService.
 */
package no.telvatro.service;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.transaction.Transactional;
import no.telvatro.entity.ProfileEntity;
import no.telvatro.entity.PushSubscriptionEntity;

import java.time.OffsetDateTime;

/** The caller's own profile and push subscriptions. */
@ApplicationScoped
public class ProfileService {

    @Inject
    CurrentUser user;

    @Inject
    PushService push;

    @Inject
    AuditService audit;

    /** The caller's profile, made from the token's name and email on first call. */
    @Transactional
    public ProfileEntity get() {
        // The token subject is the primary key, so there is one profile per subject; name and
        // email are copied only at creation, and later token changes do not overwrite them.
        ProfileEntity profile = ProfileEntity.findById(user.sub());
        if (profile == null) {
            profile = new ProfileEntity();
            profile.id = user.sub();
            profile.displayName = user.name();
            profile.email = user.email();
            profile.persist();
        }
        return profile;
    }

    @Transactional
    public ProfileEntity update(String displayName, String email, boolean emailReminders) {
        // get() joins this transaction, so a first-time caller gets a profile created and updated
        // in one commit; no persist is needed because the returned entity is managed.
        ProfileEntity profile = get();
        profile.displayName = displayName;
        profile.email = email;
        profile.emailReminders = emailReminders;
        audit.log("PROFILE_UPDATED", null, "emailReminders=" + emailReminders);
        return profile;
    }

    @Transactional
    public ProfileEntity hideSubmitForm(boolean hide) {
        ProfileEntity profile = get();
        profile.hideSubmitForm = hide;
        return profile;
    }

    public String vapidPublicKey() {
        return push.publicKey();
    }

    /** Saves the browser's subscription; the same endpoint again updates it. */
    @Transactional
    public void subscribe(String endpoint, String p256dh, String auth) {
        PushSubscriptionEntity subscription = PushSubscriptionEntity.find("endpoint", endpoint).firstResult();
        if (subscription == null) {
            subscription = new PushSubscriptionEntity();
            subscription.endpoint = endpoint;
            subscription.createdAt = OffsetDateTime.now();
        }
        subscription.userSub = user.sub();
        subscription.p256dh = p256dh;
        subscription.auth = auth;
        subscription.persist();
        audit.log("PUSH_SUBSCRIBED", null, endpoint);
    }

    @Transactional
    public void unsubscribe(String endpoint) {
        if (PushSubscriptionEntity.delete("endpoint", endpoint) > 0) {
            audit.log("PUSH_UNSUBSCRIBED", null, endpoint);
        }
    }
}
