/*
 * Tests the Drive backup job against FakeServer acting as the Drive upload endpoint. The first
 * test shows that nothing is sent until a mailbox is connected. After that, each email is uploaded
 * once and then each of its attachments, and backedUpAt is set. The second test shows that the
 * job's own write of backedUpAt leaves intact field changes committed by another transaction while
 * the upload was waiting. The third shows that a failed upload leaves backedUpAt null, so the
 * email stays due for backup.
 */
package no.telvatro.scheduler;

import io.quarkus.narayana.jta.QuarkusTransaction;
import io.quarkus.test.junit.QuarkusTest;
import jakarta.inject.Inject;
import no.telvatro.TestSupport;
import no.telvatro.TestSupport.FakeServer;
import no.telvatro.entity.EmailEntity;
import no.telvatro.entity.EmailEntity.Source;
import no.telvatro.entity.EmailEntity.Status;
import no.telvatro.service.EmailService;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Each email not yet backed up goes to the Drive folder once, with its attachments. */
@QuarkusTest
class DriveBackupTest {

    @Inject
    DriveBackupScheduler backup;

    @BeforeEach
    void clean() {
        TestSupport.clean();
    }

    @Test
    void uploadsEachEmailOnceWithItsAttachments() throws Exception {
        UUID id = TestSupport.email("Power bill", Status.NEW, null, Source.EMAIL);
        // Committed in its own transaction so that the attachment exists when the scheduler reads
        // it.
        QuarkusTransaction.requiringNew().run(() -> EmailService.attach(id, "bill.pdf", "application/pdf", "%PDF-bill".getBytes()));
        // A slow Drive: the backup outlasts the default transaction timeout of the test profile and must still be kept
        try (FakeServer drive = new FakeServer((request, exchange) -> {
            // Because the server answers one request at a time, the two uploads together hold the
            // backup for at least 3 seconds.
            TestSupport.pause(1500);
            FakeServer.reply(exchange, 200, "application/json", "{\"id\":\"f1\"}".getBytes());
        })) {
            backup.uploadNewBackups();
            // The mailbox connection supplies the bearer token, so without it the job sends
            // nothing.
            assertEquals(0, drive.requests.size(), "nothing is uploaded without a connected mailbox");

            TestSupport.connectMailbox();
            backup.uploadNewBackups();
            // The second run must find nothing left to send, so the request count below stays at
            // two.
            backup.uploadNewBackups();

            // Two requests: one for the email and one for its only attachment.
            assertEquals(2, drive.requests.size());
            // ISO-8859-1 maps each byte to one character, so binary parts such as the PDF can be
            // searched without decoding errors.
            List<String> bodies = drive.requests.stream().map(r -> new String(r.body(), StandardCharsets.ISO_8859_1)).toList();
            for (TestSupport.Request request : drive.requests) {
                assertEquals("/drive/upload/drive/v3/files", request.path());
                assertEquals("uploadType=multipart", request.query());
                assertEquals("Bearer test-access-token", request.authorization());
                // The regex accepts the boundary parameter with or without a space after the
                // semicolon.
                assertTrue(request.contentType().matches("multipart/related; ?boundary=.+"), request.contentType());
            }
            // Order matters: the email itself, placed in the configured parent folder, goes first,
            // and its attachment goes second.
            assertTrue(bodies.get(0).contains("\"parents\":[\"invoice-backups\"]") && bodies.get(0).contains("Subject: Power bill"));
            assertTrue(bodies.get(1).contains("bill.pdf") && bodies.get(1).contains("%PDF-bill"));
            assertNotNull(QuarkusTransaction.requiringNew().call(() -> EmailEntity.<EmailEntity>findById(id).backedUpAt));
        }
    }

    @Test
    void keepsWhatAnotherTransactionCommitsDuringTheBackup() throws Exception {
        UUID id = TestSupport.email("Rent", Status.NEW, null, Source.EMAIL);
        TestSupport.connectMailbox();
        // While the Drive holds the upload, the PDF extraction or an admin commits to the same email
        try (FakeServer drive = new FakeServer((request, exchange) -> {
            // This runs inside the handler, so the change commits while the backup is still
            // waiting for the upload's response.
            QuarkusTransaction.requiringNew().run(() -> {
                EmailEntity email = EmailEntity.findById(id);
                email.kidNumber = "1112223334";
                email.status = Status.PAID;
            });
            FakeServer.reply(exchange, 200, "application/json", "{\"id\":\"f1\"}".getBytes());
        })) {
            backup.uploadNewBackups();
        }
        EmailEntity email = QuarkusTransaction.requiringNew().call(() -> EmailEntity.<EmailEntity>findById(id));
        assertNotNull(email.backedUpAt);
        // Both the KID number and the PAID status set by the other transaction must survive the
        // backup's update.
        assertEquals("1112223334", email.kidNumber);
        assertEquals(Status.PAID, email.status);
    }

    @Test
    void failedUploadIsTriedAgain() throws Exception {
        UUID id = TestSupport.email("Rent", Status.NEW, null, Source.EMAIL);
        TestSupport.connectMailbox();
        // Every upload fails with 500.
        try (FakeServer drive = new FakeServer((request, exchange) -> FakeServer.reply(exchange, 500, "application/json", "{}".getBytes()))) {
            backup.uploadNewBackups();
            // A single request in the run shows that the job does not retry within the same run.
            assertEquals(1, drive.requests.size());
        }
        assertNull(QuarkusTransaction.requiringNew().call(() -> EmailEntity.<EmailEntity>findById(id).backedUpAt));
    }
}
