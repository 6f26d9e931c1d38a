/*
 * Three scheduled jobs, each skipping a run that would overlap a running one. pollEmails logs into
 * the connected mailbox over IMAP with XOAUTH2, reads the messages whose UIDs are above
 * MailConnectionEntity.lastUid, turns each into an EmailEntity with its text body and attachments,
 * and advances lastUid as it goes, all in one transaction so the new emails and the new lastUid
 * are committed together. flushNotifications hands queued pushes to PushService every five
 * minutes, and sendDueTodayReminders runs ReminderService on its own cron.
 */
package no.telvatro.scheduler;

import io.quarkus.narayana.jta.runtime.TransactionConfiguration;
import io.quarkus.scheduler.Scheduled;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.mail.Folder;
import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.Multipart;
import jakarta.mail.Part;
import jakarta.mail.Session;
import jakarta.mail.Store;
import jakarta.mail.UIDFolder;
import jakarta.mail.internet.ContentType;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeUtility;
import jakarta.transaction.Transactional;
import no.telvatro.config.MailConfig;
import no.telvatro.entity.EmailEntity;
import no.telvatro.entity.MailConnectionEntity;
import no.telvatro.service.AuditService;
import no.telvatro.service.EmailService;
import no.telvatro.service.MailOAuthService;
import no.telvatro.service.PushService;
import no.telvatro.service.ReminderService;
import org.jboss.logging.Logger;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

/** Reads new invoices from the connected mailbox, pushes their notifications and sends the due-today reminders. */
@ApplicationScoped
public class EmailFetchScheduler {

    private static final Logger LOG = Logger.getLogger(EmailFetchScheduler.class);

    @Inject
    MailConfig config;

    @Inject
    MailOAuthService oauth;

    @Inject
    PushService push;

    @Inject
    ReminderService reminders;

    @Inject
    AuditService audit;

    /**
     * mail.poll-interval feeds the cron attribute, so it must hold a cron expression.
     */
    @Scheduled(cron = "{mail.poll-interval}", concurrentExecution = Scheduled.ConcurrentExecution.SKIP)
    @Transactional
    @TransactionConfiguration(timeout = 3600)
    void pollEmails() throws MessagingException, IOException {
        MailConnectionEntity connection = MailConnectionEntity.current();
        if (connection == null) {
            return;
        }
        // ssl selects the imaps protocol, which changes the property prefix:
        // mail.imaps.auth.mechanisms instead of mail.imap.auth.mechanisms; a property set under
        // the other prefix has no effect.
        String protocol = config.imap().ssl() ? "imaps" : "imap";
        Properties props = new Properties();
        // With XOAUTH2, the password argument of connect carries the access token.
        props.put("mail." + protocol + ".auth.mechanisms", "XOAUTH2");
        // 20 s to connect and 60 s per read, so a server that stops answering fails the poll
        // instead of holding it.
        props.put("mail." + protocol + ".connectiontimeout", "20000");
        props.put("mail." + protocol + ".timeout", "60000");
        // try-with-resources closes the store even when a message fails to load.
        try (Store store = Session.getInstance(props).getStore(protocol)) {
            store.connect(config.imap().host(), config.imap().port(), connection.account, oauth.accessToken(connection));
            Folder folder = store.getFolder(config.imap().folder());
            // READ_ONLY, so reading does not mark messages as seen; progress is tracked by UID
            // instead.
            folder.open(Folder.READ_ONLY);
            UIDFolder uids = (UIDFolder) folder;
            // For the range lastUid+1:*, IMAP returns at least the newest message even when its
            // UID is below the start: with lastUid 500 and newest 500, asking for 501:* gives back
            // 500, which is why each UID is compared again.
            for (Message message : uids.getMessagesByUID(connection.lastUid + 1, UIDFolder.LASTUID)) {
                long uid = uids.getUID(message);
                if (uid > connection.lastUid) {
                    store((MimeMessage) message);
                    // lastUid moves forward only after the message has been stored.
                    connection.lastUid = uid;
                }
            }
            // false: nothing is expunged.
            folder.close(false);
        }
        // Reached only when the whole poll succeeded; an exception above leaves the previous time.
        connection.lastPolledAt = OffsetDateTime.now();
    }

    private void store(MimeMessage message) throws MessagingException, IOException {
        String messageId = message.getMessageID();
        // A Message-ID already in the table means the email is stored, so a message met again is
        // stored only once; a message with no Message-ID is always stored.
        if (messageId != null && EmailEntity.count("messageId", messageId) > 0) {
            return;
        }
        EmailEntity email = new EmailEntity();
        email.messageId = messageId;
        // Only the first From address is kept; a missing header gives null.
        email.fromAddress = message.getFrom() == null || message.getFrom().length == 0 ? null
                : ((InternetAddress) message.getFrom()[0]).getAddress();
        email.subject = message.getSubject();
        // The server's receive date is preferred, then the sent date; with neither, receivedAt
        // stays null.
        Date received = message.getReceivedDate() != null ? message.getReceivedDate() : message.getSentDate();
        // Converted in the JVM's default zone, so the stored offset follows that zone.
        email.receivedAt = received == null ? null : received.toInstant().atZone(ZoneId.systemDefault()).toOffsetDateTime();
        email.source = EmailEntity.Source.EMAIL;
        StringBuilder body = new StringBuilder();
        List<Part> attachments = new ArrayList<>();
        // One depth-first pass over the MIME tree fills both the body and the attachment list.
        walk(message, body, attachments);
        email.body = body.toString();
        // Attachments are saved after the email because each one references email.id.
        EmailService.create(email);
        for (Part part : attachments) {
            // MIME-encoded file names are decoded; a part with no file name is saved as
            // "attachment".
            String name = part.getFileName() == null ? "attachment" : MimeUtility.decodeText(part.getFileName());
            // Only the base type is kept: application/pdf; name="x.pdf" is stored as
            // application/pdf.
            EmailService.attach(email.id, name, new ContentType(part.getContentType()).getBaseType(),
                    part.getInputStream().readAllBytes());
        }
        // Logged as the system actor, with the detail "sender: subject".
        audit.log(AuditService.SYSTEM, "EMAIL_RECEIVED", email.id, email.fromAddress + ": " + email.subject);
    }

    /** Collects the text body and the attachments of a message's parts. */
    private static void walk(Part part, StringBuilder body, List<Part> attachments) throws MessagingException, IOException {
        // Nested multiparts are descended in part order, so parts at any depth are visited.
        if (part.isMimeType("multipart/*")) {
            Multipart multipart = (Multipart) part.getContent();
            for (int i = 0; i < multipart.getCount(); i++) {
                walk(multipart.getBodyPart(i), body, attachments);
            }
        } else if (part.getFileName() != null || Part.ATTACHMENT.equalsIgnoreCase(part.getDisposition())) {
            attachments.add(part);
        } else if (body.isEmpty() && (part.isMimeType("text/plain") || part.isMimeType("text/html"))) {
            body.append(part.getContent());
        }
    }

    @Scheduled(every = "5m", concurrentExecution = Scheduled.ConcurrentExecution.SKIP)
    void flushNotifications() {
        // flush returns how many notifications it sent; nothing is logged when none were sent.
        int sent = push.flush();
        if (sent > 0) {
            LOG.infof("Sent %d invoice notifications", sent);
        }
    }

    @Scheduled(cron = "{due-date.reminder-cron}", concurrentExecution = Scheduled.ConcurrentExecution.SKIP)
    void sendDueTodayReminders() {
        reminders.remindDueToday();
    }
}
