/*
 * Tests the mail connection and polling against GreenMail, which runs fresh SMTP and IMAP servers
 * for each test and accepts any login. FakeServer plays the mail OAuth provider. The OAuth
 * callback refuses a missing, forged or reused state, exchanges a valid code for tokens, and a
 * later poll refreshes an expired access token. The settings endpoints report and remove the
 * connection. Polling reads nothing until a mailbox is connected, then stores each message once
 * with its attachment, a pending notification and an audit entry.
 */
package no.telvatro.scheduler;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import io.quarkus.narayana.jta.QuarkusTransaction;
import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.security.TestSecurity;
import jakarta.inject.Inject;
import no.telvatro.TestSupport;
import no.telvatro.TestSupport.FakeServer;
import no.telvatro.entity.AttachmentEntity;
import no.telvatro.entity.EmailEntity;
import no.telvatro.entity.MailConnectionEntity;
import no.telvatro.entity.PendingNotificationEntity;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.startsWith;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Connecting the mailbox and polling it over IMAP. */
@QuarkusTest
class MailboxTest {

    /**
     * Tests send through SMTP, and the poller reads over IMAP.
     */
    static final ServerSetup SMTP = new ServerSetup(3925, "127.0.0.1", "smtp");
    static final ServerSetup IMAP = new ServerSetup(3943, "127.0.0.1", "imap");

    GreenMail mail;

    @Inject
    EmailFetchScheduler scheduler;

    @BeforeEach
    void start() {
        TestSupport.clean();
        // With authentication disabled, IMAP accepts whatever token the poller logs in with.
        mail = new GreenMail(new ServerSetup[] {SMTP, IMAP}).withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
        mail.start();
    }

    @AfterEach
    void stop() {
        mail.stop();
    }

    @Test
    void callbackRefusesUnknownOrMissingState() {
        // An unknown state gets a 400 answer with an HTML page, not JSON.
        given().get("/oauth2/callback?code=abc&state=forged").then().statusCode(400)
                .contentType(startsWith("text/html")).body(containsString("Mailbox not connected"));
        given().get("/oauth2/callback?code=abc").then().statusCode(400);
        // Neither refused callback stores a connection.
        assertEquals(0L, QuarkusTransaction.requiringNew().<Long>call(() -> MailConnectionEntity.count()));
    }

    @Test
    @TestSecurity(user = "ada", roles = "invoice-inbox-admin")
    void connectExchangesCodeThenPollRefreshesExpiredToken() throws Exception {
        // A slow refresh: the poll outlasts the default transaction timeout of the test profile and must still be kept
        try (FakeServer provider = new FakeServer((request, exchange) -> {
            // The provider tells the two grants apart by the form body of the request.
            boolean refresh = new String(request.body()).contains("grant_type=refresh_token");
            if (refresh) {
                // Only the refresh is slow, so only the poll waits on it.
                TestSupport.pause(3000);
            }
            // The first token lives for 1 second, so it has expired by the time the poll runs, and
            // the poll must refresh it. The refresh answer carries no new refresh token.
            FakeServer.reply(exchange, 200, "application/json", (refresh ? "{\"access_token\":\"fresh\",\"expires_in\":3600}"
                    : "{\"access_token\":\"first\",\"refresh_token\":\"r1\",\"expires_in\":1}").getBytes());
        })) {
            String url = given().get("/api/settings/mail/auth-url").then().extract().path("url");
            // Takes everything after "state=", which relies on state being the last parameter of
            // the URL.
            String state = url.substring(url.indexOf("state=") + 6);
            given().get("/oauth2/callback?code=c1&state=" + state).then().statusCode(200).body(containsString("Mailbox connected"));
            // The same state a second time is refused, so each state works only once.
            given().get("/oauth2/callback?code=c1&state=" + state).then().statusCode(400);
            // The first recorded request is the code exchange.
            String exchange = new String(provider.requests.get(0).body());
            assertTrue(exchange.contains("grant_type=authorization_code") && exchange.contains("code=c1")
                    && exchange.contains("client_secret=stub-mail-secret"), exchange);

            scheduler.pollEmails();
            // The poll adds exactly one request: the refresh.
            assertEquals(2, provider.requests.size());
            assertTrue(new String(provider.requests.get(1).body()).contains("refresh_token=r1"));
            QuarkusTransaction.requiringNew().run(() -> {
                MailConnectionEntity connection = MailConnectionEntity.current();
                assertEquals("fresh", connection.accessToken);
                // The old refresh token is kept, because the refresh answer did not replace it.
                assertEquals("r1", connection.refreshToken);
                assertNotNull(connection.lastPolledAt);
            });
        }
    }

    @Test
    @TestSecurity(user = "ada", roles = "invoice-inbox-admin")
    void statusAndDisconnect() {
        // The authorize URL is built from configuration and carries a state parameter.
        given().get("/api/settings/mail/auth-url").then().statusCode(200)
                .body("url", startsWith("http://localhost:8180/mail-oauth/authorize?response_type=code&client_id=invoice-inbox-mail"))
                .body("url", containsString("state="));
        given().get("/api/settings/mail/status").then().body("connected", equalTo(false));
        TestSupport.connectMailbox();
        given().get("/api/settings/mail/status").then().body("connected", equalTo(true)).body("account", equalTo("invoices@localhost"));
        // Disconnecting answers 204 with no body.
        given().delete("/api/settings/mail").then().statusCode(204);
        given().get("/api/settings/mail/status").then().body("connected", equalTo(false));
    }

    @Test
    void pollStoresEachMessageWithAttachmentOnce() throws Exception {
        byte[] pdf = "%PDF-1.4 invoice".getBytes();
        GreenMailUtil.sendAttachmentEmail("invoices@localhost", "billing@vendor.example", "Invoice 42", "See attached.",
                pdf, "application/pdf", "invoice-42.pdf", "Invoice", SMTP);
        scheduler.pollEmails();
        // With no mailbox connected, the poll reads no messages.
        assertEquals(0L, QuarkusTransaction.requiringNew().<Long>call(() -> EmailEntity.count()), "nothing is read without a connected mailbox");

        TestSupport.connectMailbox();
        scheduler.pollEmails();
        // A second poll must not store the message again.
        scheduler.pollEmails();
        // Resetting lastUid to 0 makes the next poll see the same message again. The count of one
        // below shows that duplicates are still kept out without the UID position.
        QuarkusTransaction.requiringNew().run(() -> MailConnectionEntity.update("lastUid = 0"));
        scheduler.pollEmails();

        QuarkusTransaction.requiringNew().run(() -> {
            assertEquals(1, EmailEntity.count());
            EmailEntity email = EmailEntity.findAll().firstResult();
            assertEquals("Invoice 42", email.subject);
            assertEquals("billing@vendor.example", email.fromAddress);
            assertEquals(EmailEntity.Status.NEW, email.status);
            assertEquals(EmailEntity.Source.EMAIL, email.source);
            assertNotNull(email.messageId);
            AttachmentEntity attachment = AttachmentEntity.find("emailId", email.id).singleResult();
            assertEquals("invoice-42.pdf", attachment.fileName);
            // Lowercased because the stored content type may keep whatever case the MIME part
            // used.
            assertEquals("application/pdf", attachment.contentType.toLowerCase());
            assertArrayEquals(pdf, attachment.data);
            // Each stored email gets one queued push notification.
            assertEquals(1, PendingNotificationEntity.count("emailId", email.id));
            assertNotNull(MailConnectionEntity.current().lastPolledAt);
        });
        assertEquals(1, TestSupport.auditActions().stream().filter("EMAIL_RECEIVED"::equals).count());
    }
}
