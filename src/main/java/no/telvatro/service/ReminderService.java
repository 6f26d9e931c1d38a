/*
 * Builds one reminder digest for open invoices that are due today or already overdue, and delivers
 * it twice. The first copy is a plain-text email, sent through the connected mailbox to every
 * profile that opted in. The second is a push broadcast. Both entry points query the invoices and
 * then share remind, which formats the text, sends the mail over SMTP with an OAuth access token,
 * pushes, and writes one audit entry.
 */
package no.telvatro.service;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;
import jakarta.transaction.Transactional;
import no.telvatro.config.MailConfig;
import no.telvatro.entity.EmailEntity;
import no.telvatro.entity.MailConnectionEntity;
import no.telvatro.entity.ProfileEntity;
import org.jboss.logging.Logger;

import java.time.LocalDate;
import java.util.List;
import java.util.Objects;
import java.util.Properties;

/** Reminds the admins of open invoices that are due: by email from the connected mailbox, and by push. */
@ApplicationScoped
public class ReminderService {

    private static final Logger LOG = Logger.getLogger(ReminderService.class);

    @Inject
    MailConfig config;

    @Inject
    MailOAuthService oauth;

    @Inject
    PushService push;

    @Inject
    AuditService audit;

    @Inject
    CurrentUser user;

    @Transactional
    public int remindDueToday() {
        List<EmailEntity> due = EmailEntity.list("status in ?1 and dueDate = ?2", EmailService.OPEN, LocalDate.now());
        // This runs without a request user, so the audit actor is the system constant;
        // remindPastDue takes the caller's name instead and so needs a signed-in user.
        return remind(due, "due today", AuditService.SYSTEM);
    }

    @Transactional
    public int remindPastDue() {
        List<EmailEntity> due = EmailEntity.list("status in ?1 and dueDate < ?2", EmailService.OPEN, LocalDate.now());
        return remind(due, "past due", user.name());
    }

    private int remind(List<EmailEntity> due, String when, String actor) {
        // When nothing is due there is no mail, no push and no audit entry.
        if (due.isEmpty()) {
            return 0;
        }
        StringBuilder text = new StringBuilder(due.size() + " open invoice(s) " + when + ":\n\n");
        for (EmailEntity email : due) {
            // Each line reads like "- Rent (sender), due <date>, account 12345678903, KID 55"; the
            // account and KID parts are left out when they are null.
            text.append("- ").append(email.subject).append(" (").append(email.fromAddress).append("), due ")
                    .append(email.dueDate).append(email.accountNumber == null ? "" : ", account " + email.accountNumber)
                    .append(email.kidNumber == null ? "" : ", KID " + email.kidNumber).append('\n');
        }
        List<ProfileEntity> recipients = ProfileEntity.list("emailReminders = true and email is not null and email <> ''");
        MailConnectionEntity connection = MailConnectionEntity.current();
        // A missing mailbox or having no opted-in recipients skips only the email; a mail failure
        // is logged, not thrown, so the push and audit below still happen.
        if (connection == null) {
            LOG.warn("No mailbox connected: reminders go by push only");
        } else if (!recipients.isEmpty()) {
            try {
                send(connection, recipients, "Invoices " + when, text.toString());
            } catch (MessagingException e) {
                LOG.errorf("Reminder email failed: %s", e.getMessage());
            }
        }
        // The push body is the first invoice's subject; Objects.toString turns a null subject into
        // an empty string, which Map.of in sendToAll would otherwise reject.
        push.sendToAll(due.size() + " invoice(s) " + when, Objects.toString(due.get(0).subject, ""), "/index.html");
        audit.log(actor, "REMINDERS_SENT", null, due.size() + " " + when);
        return due.size();
    }

    /** Sends over SMTP with XOAUTH2 as the connected account. */
    private void send(MailConnectionEntity connection, List<ProfileEntity> recipients, String subject, String text)
            throws MessagingException {
        Properties props = new Properties();
        props.put("mail.smtp.auth", "true");
        props.put("mail.smtp.auth.mechanisms", "XOAUTH2");
        props.put("mail.smtp.starttls.enable", String.valueOf(config.smtp().starttls()));
        // Timeouts are in milliseconds: 20 seconds to connect and 60 seconds per read.
        props.put("mail.smtp.connectiontimeout", "20000");
        props.put("mail.smtp.timeout", "60000");
        Session session = Session.getInstance(props);
        MimeMessage message = new MimeMessage(session);
        message.setFrom(new InternetAddress(connection.account));
        for (ProfileEntity profile : recipients) {
            // All recipients go on the To line of one message, so each of them sees the others'
            // addresses.
            message.addRecipient(Message.RecipientType.TO, new InternetAddress(profile.email));
        }
        message.setSubject(subject, "UTF-8");
        message.setText(text, "UTF-8");
        try (Transport transport = session.getTransport("smtp")) {
            // With XOAUTH2 the access token is passed where a password would go;
            // try-with-resources closes the transport even when sending fails.
            transport.connect(config.smtp().host(), config.smtp().port(), connection.account, oauth.accessToken(connection));
            transport.sendMessage(message, message.getAllRecipients());
        }
    }
}
