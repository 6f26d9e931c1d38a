/*
 * Tests invoice data read from PDFs and the two reminder paths. The PDF extraction job reads text
 * from PDF attachments and fills the due date, KID number and account number. The backfill
 * endpoint sets due dates only where they are empty. The past-due endpoint mails open overdue
 * invoices to profiles that opted in, and the due-today job sends both a mail and a web push and
 * audits the run as the system. Mail goes to a GreenMail SMTP server on the test profile's port.
 * Each test starts from empty tables and calls REST endpoints as an admin through the class-level
 * TestSecurity.
 */
package no.telvatro.scheduler;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import io.quarkus.narayana.jta.QuarkusTransaction;
import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.security.TestSecurity;
import jakarta.inject.Inject;
import jakarta.mail.internet.MimeMessage;
import no.telvatro.TestSupport;
import no.telvatro.TestSupport.FakeServer;
import no.telvatro.entity.AttachmentEntity;
import no.telvatro.entity.AuditLogEntity;
import no.telvatro.entity.EmailEntity;
import no.telvatro.entity.EmailEntity.Source;
import no.telvatro.entity.EmailEntity.Status;
import no.telvatro.entity.ProfileEntity;
import no.telvatro.entity.PushSubscriptionEntity;
import no.telvatro.service.AuditService;
import no.telvatro.service.EmailService;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.UUID;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.equalTo;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** PDF text, the fields read from it, the due-date backfill and the reminders. */
@QuarkusTest
@TestSecurity(user = "ada", roles = "invoice-inbox-admin")
class DueDateTest {

    @Inject
    PdfExtractionScheduler extraction;

    @Inject
    EmailFetchScheduler scheduler;

    @BeforeEach
    void clean() {
        TestSupport.clean();
    }

    @Test
    void extractionFillsEmptyFieldsFromPdfAndMarksUnreadableDone() throws Exception {
        UUID id = TestSupport.email("Invoice", Status.NEW, null, Source.EMAIL);
        // A real PDF whose text holds a date in day.month.year form and an account number with
        // dots. The date 20.12.2026 must become 2026-12-20, and 1234.56.78903 must become the
        // digits 12345678903.
        byte[] pdf = pdf("Faktura 2026-117", "Forfallsdato 20.12.2026", "KID 1234567890", "Kontonummer 1234.56.78903");
        QuarkusTransaction.requiringNew().run(() -> {
            EmailService.attach(id, "invoice.pdf", "application/pdf", pdf);
            // Bytes labelled as a PDF that do not parse, to show that one unreadable attachment
            // does not stop the others.
            EmailService.attach(id, "broken.pdf", "application/pdf", "not a pdf".getBytes());
            // A text attachment holding a different date. The due date asserted below stays
            // 20.12.2026, so only PDF attachments are read.
            EmailService.attach(id, "notes.txt", "text/plain", "Forfall 01.01.2027".getBytes());
        });

        extraction.extractPdfText();

        QuarkusTransaction.requiringNew().run(() -> {
            EmailEntity email = EmailEntity.findById(id);
            assertEquals(LocalDate.of(2026, 12, 20), email.dueDate);
            assertEquals("1234567890", email.kidNumber);
            assertEquals("12345678903", email.accountNumber);
            AttachmentEntity invoice = AttachmentEntity.find("fileName", "invoice.pdf").singleResult();
            assertTrue(invoice.extractedText.contains("Forfallsdato 20.12.2026"));
            AttachmentEntity broken = AttachmentEntity.find("fileName", "broken.pdf").singleResult();
            // An unreadable PDF still gets an extraction time but no text, so it counts as
            // processed.
            assertNotNull(broken.extractedAt);
            assertNull(broken.extractedText);
            // The text/plain attachment is left untouched, with no extraction time.
            assertNull(AttachmentEntity.<AttachmentEntity>find("fileName", "notes.txt").singleResult().extractedAt);
        });
    }

    @Test
    void backfillFillsOnlyEmptyDueDates() {
        UUID empty = TestSupport.email("Empty", Status.NEW, null, Source.EMAIL);
        UUID set = TestSupport.email("Set", Status.NEW, LocalDate.of(2026, 1, 1), Source.EMAIL);
        QuarkusTransaction.requiringNew().run(() -> {
            for (UUID id : new UUID[] {empty, set}) {
                // The attachment bytes are empty and the text is set directly, so the backfill
                // works on stored text with no PDF parsing.
                AttachmentEntity attachment = EmailService.attach(id, "a.pdf", "application/pdf", new byte[0]);
                attachment.extractedText = "Due: 2026-12-24";
            }
        });
        // The count is 1 because only the email with no due date is filled. The one already set to
        // 2026-01-01 keeps its date.
        given().post("/api/emails/backfill-due-dates").then().statusCode(200).body("updated", equalTo(1));
        QuarkusTransaction.requiringNew().run(() -> {
            assertEquals(LocalDate.of(2026, 12, 24), EmailEntity.<EmailEntity>findById(empty).dueDate);
            assertEquals(LocalDate.of(2026, 1, 1), EmailEntity.<EmailEntity>findById(set).dueDate);
        });
    }

    @Test
    void remindPastDueMailsOpenOverdueInvoicesOnly() throws Exception {
        GreenMail mail = smtp();
        try {
            LocalDate yesterday = LocalDate.now().minusDays(1);
            // Of these three emails only the first is both unpaid and past due.
            TestSupport.email("Overdue open", Status.IN_PROGRESS, yesterday, Source.EMAIL);
            TestSupport.email("Overdue paid", Status.PAID, yesterday, Source.EMAIL);
            TestSupport.email("Due tomorrow", Status.NEW, LocalDate.now().plusDays(1), Source.EMAIL);
            TestSupport.connectMailbox();
            QuarkusTransaction.requiringNew().run(() -> {
                // Only the profile with reminders on should get a mail. The other has reminders
                // off.
                profile("a", "ada@example.com", true);
                profile("b", "bob@example.com", false);
            });

            given().post("/api/emails/remind-past-due").then().statusCode(200).body("reminded", equalTo(1));

            MimeMessage[] received = mail.getReceivedMessages();
            assertEquals(1, received.length);
            assertEquals("ada@example.com", received[0].getAllRecipients()[0].toString());
            // The sender is the connected mailbox account.
            assertEquals("invoices@localhost", received[0].getFrom()[0].toString());
            String text = received[0].getContent().toString();
            assertTrue(text.contains("Overdue open"), text);
            assertTrue(!text.contains("Overdue paid") && !text.contains("Due tomorrow"), text);

            // A bulk update turns every IN_PROGRESS email into PAID, which leaves no open overdue
            // invoice.
            QuarkusTransaction.requiringNew().run(() -> EmailEntity.update("status = ?1 where status = ?2", Status.PAID, Status.IN_PROGRESS));
            given().post("/api/emails/remind-past-due").then().statusCode(200).body("reminded", equalTo(0));
            // The second call sends no mail, so the count stays at one.
            assertEquals(1, mail.getReceivedMessages().length);

            TestSupport.email(null, Status.NEW, yesterday, Source.EMAIL); // a mail without a subject
            // An overdue email with a null subject must still be reminded, not break the mail
            // text.
            given().post("/api/emails/remind-past-due").then().statusCode(200).body("reminded", equalTo(1));
        } finally {
            mail.stop();
        }
    }

    @Test
    void dueTodayJobRemindsOpenInvoicesDueTodayAsSystem() throws Exception {
        GreenMail mail = smtp();
        // The push service accepts every message with 201.
        try (FakeServer pushes = new FakeServer((request, exchange) -> FakeServer.reply(exchange, 201, "text/plain", new byte[0]))) {
            LocalDate today = LocalDate.now();
            TestSupport.email("Due today open", Status.NEW, today, Source.EMAIL);
            TestSupport.email("Due yesterday", Status.NEW, today.minusDays(1), Source.EMAIL);
            TestSupport.email("Due today paid", Status.PAID, today, Source.EMAIL);
            TestSupport.connectMailbox();
            // A real P-256 key, because the push payload is encrypted with the subscription key.
            String key = PushTest.browserKey();
            QuarkusTransaction.requiringNew().run(() -> {
                profile("a", "ada@example.com", true);
                PushSubscriptionEntity subscription = new PushSubscriptionEntity();
                subscription.endpoint = "http://localhost:8189/push/ada";
                subscription.p256dh = key;
                subscription.auth = "c2VjcmV0LWF1dGgtMTIzNA";
                subscription.persist();
            });

            // The job is called directly rather than over HTTP, so no request identity is
            // attached.
            scheduler.sendDueTodayReminders();

            MimeMessage[] received = mail.getReceivedMessages();
            assertEquals(1, received.length);
            String text = received[0].getContent().toString();
            // The count at the start of the text covers only the open invoice due today. The
            // invoice due yesterday and the paid one are left out.
            assertTrue(text.startsWith("1 open invoice(s) due today") && text.contains("Due today open"), text);
            assertEquals(1, pushes.requests.size());
            QuarkusTransaction.requiringNew().run(() -> {
                AuditLogEntity entry = AuditLogEntity.find("action", "REMINDERS_SENT").singleResult();
                // Although REST calls in this class run as an admin, the job records the system
                // actor.
                assertEquals(AuditService.SYSTEM, entry.actor);
            });
        } finally {
            mail.stop();
        }
    }

    /** The SMTP server of the test profile, taking any login. */
    private static GreenMail smtp() {
        // The same SMTP port and host as MailboxTest's SMTP setup. Each caller must stop the
        // server in a finally block so that the port is freed.
        GreenMail mail = new GreenMail(new ServerSetup(3925, "127.0.0.1", "smtp"))
                .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
        mail.start();
        return mail;
    }

    /**
     * Calls persist, so callers must already be inside a transaction. The sub value becomes the
     * profile id.
     */
    private static void profile(String sub, String email, boolean reminders) {
        ProfileEntity profile = new ProfileEntity();
        profile.id = sub;
        profile.email = email;
        profile.emailReminders = reminders;
        profile.persist();
    }

    private static byte[] pdf(String... lines) throws Exception {
        // Builds a single-page PDF in memory, holding one text line per argument.
        try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            PDPage page = new PDPage();
            document.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                content.beginText();
                // A Standard 14 font, so only characters the font's encoding covers can be shown.
                content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
                // The leading of 16 points is how far each newLine moves down.
                content.setLeading(16);
                // The first line starts 72 points from the left and 720 from the bottom of the
                // default page.
                content.newLineAtOffset(72, 720);
                for (String line : lines) {
                    content.showText(line);
                    content.newLine();
                }
                content.endText();
            }
            document.save(out);
            return out.toByteArray();
        }
    }
}
