/*
 * On an hourly cron by default, overridable through drive.backup.cron, it uploads each email not
 * yet backed up to the configured Drive folder as a text summary plus one file per attachment,
 * authorized with the mailbox connection's OAuth token. backedUpAt is set only when every upload
 * for an email succeeded, so a failed email is tried again on the next run. The whole run is one
 * transaction of up to an hour, and a run that would overlap a running one is skipped.
 */
package no.telvatro.scheduler;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import io.quarkus.narayana.jta.runtime.TransactionConfiguration;
import io.quarkus.scheduler.Scheduled;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.transaction.Transactional;
import no.telvatro.entity.AttachmentEntity;
import no.telvatro.entity.EmailEntity;
import no.telvatro.entity.MailConnectionEntity;
import no.telvatro.service.AuditService;
import no.telvatro.service.DriveClient;
import no.telvatro.service.MailOAuthService;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.rest.client.inject.RestClient;
import org.jboss.logging.Logger;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.util.List;
import java.util.Map;

/** Backs each email, its text and its attachments, up to the Drive folder. */
@ApplicationScoped
public class DriveBackupScheduler {

    private static final Logger LOG = Logger.getLogger(DriveBackupScheduler.class);

    @ConfigProperty(name = "drive.folder-id")
    String folderId;

    @Inject
    @RestClient
    DriveClient drive;

    @Inject
    MailOAuthService oauth;

    @Inject
    AuditService audit;

    @Inject
    ObjectMapper mapper;

    /**
     * The one-hour timeout spans every upload of the run; at commit, per EmailEntity's dynamic
     * update, only the changed backedUpAt columns are written.
     */
    @Scheduled(cron = "{drive.backup.cron:0 0 * * * ?}", identity = "drive-backup",
            concurrentExecution = Scheduled.ConcurrentExecution.SKIP)
    @Transactional
    @TransactionConfiguration(timeout = 3600)
    void uploadNewBackups() throws JsonProcessingException {
        MailConnectionEntity connection = MailConnectionEntity.current();
        // With no connection there is no token for Drive, so the run does nothing.
        if (connection == null) {
            LOG.info("No mailbox connected: Drive backup skipped");
            return;
        }
        // The mailbox's OAuth token also authorizes the Drive calls; it is fetched once per run.
        String authorization = "Bearer " + oauth.accessToken(connection);
        for (EmailEntity email : EmailEntity.<EmailEntity>list("backedUpAt is null")) {
            // The bracketed id keeps names unique even for equal subjects on the same day: subject
            // "Invoice 12" with id X gives "<date> Invoice 12 [X]".
            String name = email.receivedAt.toLocalDate() + " " + email.subject + " [" + email.id + "]";
            // Null fields print as the word null, e.g. "Due date: null"; only a null body is
            // replaced by an empty string.
            String text = "From: " + email.fromAddress + "\nSubject: " + email.subject + "\nReceived: " + email.receivedAt
                    + "\nStatus: " + email.status + "\nDue date: " + email.dueDate + "\nKID: " + email.kidNumber
                    + "\nAccount number: " + email.accountNumber + "\n\n" + (email.body == null ? "" : email.body);
            try {
                upload(authorization, name + ".txt", "text/plain; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
                // Each attachment file takes the email's name as its prefix, so it can be matched
                // to the email's text file.
                for (AttachmentEntity attachment : AttachmentEntity.<AttachmentEntity>list("emailId", email.id)) {
                    upload(authorization, name + " " + attachment.fileName, attachment.contentType, attachment.data);
                }
            } catch (RuntimeException e) {
                // A failure skips only this email: it stays unmarked and is tried again next run,
                // and files already uploaded for it stay in Drive.
                LOG.errorf("Drive backup of %s failed: %s", email.id, e.getMessage());
                continue;
            }
            // Reached only after all of this email's uploads succeeded; the change is written when
            // the run's transaction commits.
            email.backedUpAt = OffsetDateTime.now();
            audit.log(AuditService.SYSTEM, "BACKED_UP", email.id, name);
        }
    }

    /** A Drive v3 multipart upload: the file's metadata, then its content. */
    private void upload(String authorization, String name, String contentType, byte[] data) throws JsonProcessingException {
        // The metadata names the file and puts it in the configured folder; Jackson takes care of
        // quoting in names.
        String metadata = mapper.writeValueAsString(Map.of("name", name, "parents", List.of(folderId)));
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // The body is assembled by hand: a JSON part, then the content part, each opened by
        // --boundary, and the whole closed by --boundary--; the boundary must be the same
        // DriveClient.BOUNDARY the client declares.
        String head = "--" + DriveClient.BOUNDARY + "\r\nContent-Type: application/json; charset=UTF-8\r\n\r\n" + metadata
                + "\r\n--" + DriveClient.BOUNDARY + "\r\nContent-Type: " + contentType + "\r\n\r\n";
        body.writeBytes(head.getBytes(StandardCharsets.UTF_8));
        // Raw bytes are copied unchanged, so binary attachments are not re-encoded.
        body.writeBytes(data);
        body.writeBytes(("\r\n--" + DriveClient.BOUNDARY + "--\r\n").getBytes(StandardCharsets.UTF_8));
        drive.upload(authorization, "multipart", body.toByteArray());
    }
}
