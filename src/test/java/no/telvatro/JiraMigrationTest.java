/*
 * Tests importing an issue-tracker project against a local fake HTTP server, and resetting backup
 * marks. The jira handler plays the remote API: it checks basic auth, serves one issue per page
 * based on startAt, and slows down the attachment download. Assertions that read entities run in
 * their own new transaction, so they see what the import committed.
 */
package no.telvatro;

import io.quarkus.narayana.jta.QuarkusTransaction;
import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.security.TestSecurity;
import no.telvatro.TestSupport.FakeServer;
import no.telvatro.entity.AttachmentEntity;
import no.telvatro.entity.CommentEntity;
import no.telvatro.entity.EmailEntity;
import no.telvatro.entity.EmailEntity.Source;
import no.telvatro.entity.EmailEntity.Status;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.util.Base64;
import java.util.UUID;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.equalTo;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Importing an old Jira project, and backing its emails up again. */
@QuarkusTest
@TestSecurity(user = "ada", roles = "invoice-inbox-admin")
class JiraMigrationTest {

    /**
     * The fake server answers 401 to any request whose Authorization header differs from this
     * basic-auth value.
     */
    static final String AUTH = "Basic " + Base64.getEncoder().encodeToString("migrator@example.com:stub-jira-token".getBytes());

    @BeforeEach
    void clean() {
        TestSupport.clean();
    }

    /** Two issues, one a page; the first Done with a comment and an attachment. */
    static void jira(TestSupport.Request request, com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
        if (!AUTH.equals(request.authorization())) {
            FakeServer.reply(exchange, 401, "application/json", "{}".getBytes());
        } else if (request.path().endsWith("/attachment/content/900")) {
            TestSupport.pause(3000); // a slow download: the import outlasts the default transaction timeout of the test profile
            FakeServer.reply(exchange, 200, "application/octet-stream", "%PDF-jira".getBytes());
        } else {
            // startAt=0 gets the first issue, which has a comment and an attachment; any other
            // offset gets the second. Both pages report a total of 2, so the importer must ask for
            // a second page to see everything.
            boolean first = request.query().contains("startAt=0");
            String issue = first
                    ? "{\"key\":\"INV-1\",\"fields\":{\"summary\":\"Old bill\",\"description\":\"Pay me\",\"created\":\"2025-03-01T10:00:00.000+0100\","
                    + "\"reporter\":{\"displayName\":\"Kari\",\"emailAddress\":\"kari@vendor.example\"},\"status\":{\"name\":\"Done\"},"
                    + "\"comment\":{\"comments\":[{\"author\":{\"displayName\":\"Ola\"},\"body\":\"Paid\",\"created\":\"2025-03-02T10:00:00.000+0100\"}]},"
                    + "\"attachment\":[{\"id\":\"900\",\"filename\":\"bill.pdf\",\"mimeType\":\"application/pdf\"}]}}"
                    : "{\"key\":\"INV-2\",\"fields\":{\"summary\":\"Open bill\",\"created\":\"2025-04-01T10:00:00.000+0200\","
                    + "\"reporter\":{\"displayName\":\"Per\"},\"status\":{\"name\":\"To Do\"},\"comment\":{\"comments\":[]},\"attachment\":[]}}";
            FakeServer.reply(exchange, 200, "application/json", ("{\"startAt\":" + (first ? 0 : 1) + ",\"maxResults\":50,\"total\":2,\"issues\":["
                    + issue + "]}").getBytes(StandardCharsets.UTF_8));
        }
    }

    @Test
    void migrationImportsEachIssueOnceWithCommentsAndAttachments() throws Exception {
        try (FakeServer server = new FakeServer(JiraMigrationTest::jira)) {
            // The second run over the same project imports nothing and skips both issues, which
            // shows each issue is stored only once.
            given().post("/api/migration/jira/INV").then().statusCode(200).body("imported", equalTo(2)).body("skipped", equalTo(0));
            given().post("/api/migration/jira/INV").then().statusCode(200).body("imported", equalTo(0)).body("skipped", equalTo(2));
            // The search query is form-encoded, with spaces as '+'; the query text is passed as
            // the failure message.
            assertTrue(server.requests.get(0).query().contains("jql=project+=+INV"), server.requests.get(0).query());
        }
        QuarkusTransaction.requiringNew().run(() -> {
            assertEquals(2, EmailEntity.count());
            EmailEntity done = EmailEntity.find("jiraKey", "INV-1").singleResult();
            // The status name "Done" becomes PAID, while "To Do" on the second issue becomes NEW.
            assertEquals(Status.PAID, done.status);
            assertEquals(Source.JIRA, done.source);
            assertEquals("Old bill", done.subject);
            assertEquals("kari@vendor.example", done.fromAddress);
            assertEquals("Pay me", done.body);
            // The values are compared as instants, because the stored value may carry a different
            // offset from the source's +0100.
            assertEquals(OffsetDateTime.parse("2025-03-01T10:00+01:00").toInstant(), done.receivedAt.toInstant());
            CommentEntity comment = CommentEntity.find("emailId", done.id).singleResult();
            assertEquals("Ola", comment.authorName);
            assertEquals("Paid", comment.text);
            AttachmentEntity attachment = AttachmentEntity.find("emailId", done.id).singleResult();
            assertEquals("bill.pdf", attachment.fileName);
            // The attachment bytes were fetched from the content endpoint despite its 3-second
            // delay.
            assertArrayEquals("%PDF-jira".getBytes(), attachment.data);
            EmailEntity open = EmailEntity.find("jiraKey", "INV-2").singleResult();
            assertEquals(Status.NEW, open.status);
            // The second reporter has no email address, so the display name ends up as the from
            // address.
            assertEquals("Per", open.fromAddress);
        });
    }

    @Test
    void badProjectKeyIsRefused() {
        // A key that contains spaces and a query operator is refused with 400.
        given().post("/api/migration/jira/INV OR 1=1").then().statusCode(400);
    }

    @Test
    void rebackupClearsJiraEmailsOnly() {
        UUID jira = TestSupport.email("From Jira", Status.NEW, null, Source.JIRA);
        UUID mail = TestSupport.email("From mail", Status.NEW, null, Source.EMAIL);
        // Every email is marked as backed up first, so the effect of the rebackup call can be
        // seen.
        QuarkusTransaction.requiringNew().run(() -> EmailEntity.update("backedUpAt = ?1", OffsetDateTime.now()));
        // Only the one email whose source is the tracker is counted and has its mark cleared; the
        // email that came by mail keeps its mark.
        given().post("/api/migration/jira/rebackup").then().statusCode(200).body("count", equalTo(1));
        QuarkusTransaction.requiringNew().run(() -> {
            assertNull(EmailEntity.<EmailEntity>findById(jira).backedUpAt);
            assertNotNull(EmailEntity.<EmailEntity>findById(mail).backedUpAt);
        });
    }
}
