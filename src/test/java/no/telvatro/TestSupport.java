/*
 * Gives the tests shared helpers: a wipe of every table they touch, factories for emails and a
 * connected mailbox, a reader for audit actions, and a fake HTTP server. Each database helper runs
 * in its own new transaction that commits on return, so its rows are visible to the schedulers and
 * REST calls that the tests trigger afterwards. FakeServer records every request before handing it
 * to an Answer, which writes the response, usually through reply. Tests then assert on the
 * recorded list.
 */
package no.telvatro;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import io.quarkus.narayana.jta.QuarkusTransaction;
import no.telvatro.entity.AttachmentEntity;
import no.telvatro.entity.AuditLogEntity;
import no.telvatro.entity.CommentEntity;
import no.telvatro.entity.EmailEntity;
import no.telvatro.entity.MailConnectionEntity;
import no.telvatro.entity.PendingNotificationEntity;
import no.telvatro.entity.ProfileEntity;
import no.telvatro.entity.PushSubscriptionEntity;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/** Shared test data and an in-process HTTP server that stands for Drive, Jira and push services. */
public final class TestSupport {

    /**
     * Shared with the OidcSecurity claims in the tests, so the sub they inject and the value they
     * assert agree.
     */
    public static final String ADMIN_SUB = "sub-ada";

    private TestSupport() {
    }

    public static void clean() {
        // Attachments and pending notifications refer to an email by emailId, and they are deleted
        // before the emails themselves. The whole wipe commits as one unit.
        QuarkusTransaction.requiringNew().run(() -> {
            AttachmentEntity.deleteAll();
            CommentEntity.deleteAll();
            AuditLogEntity.deleteAll();
            PendingNotificationEntity.deleteAll();
            EmailEntity.deleteAll();
            ProfileEntity.deleteAll();
            PushSubscriptionEntity.deleteAll();
            MailConnectionEntity.deleteAll();
        });
    }

    /**
     * Sender and body are fixed and the received time is the current moment. Callers choose the
     * fields that the code under test filters on: status, due date and source. A null subject is
     * allowed.
     */
    public static UUID email(String subject, EmailEntity.Status status, LocalDate dueDate, EmailEntity.Source source) {
        return QuarkusTransaction.requiringNew().call(() -> {
            EmailEntity email = new EmailEntity();
            email.subject = subject;
            email.fromAddress = "billing@vendor.example";
            email.body = "Invoice body";
            email.status = status;
            email.dueDate = dueDate;
            email.source = source;
            email.receivedAt = OffsetDateTime.now();
            email.persist();
            // The id is read after persist, so it is the one the database row got.
            return email.id;
        });
    }

    /** A connected mailbox whose access token is valid for an hour. */
    public static void connectMailbox() {
        QuarkusTransaction.requiringNew().run(() -> {
            MailConnectionEntity connection = new MailConnectionEntity();
            connection.account = "invoices@localhost";
            connection.accessToken = "test-access-token";
            connection.expiresAt = OffsetDateTime.now().plusHours(1);
            connection.connectedAt = OffsetDateTime.now();
            connection.persist();
        });
    }

    public static List<String> auditActions() {
        // Reads only the action of each audit entry. The order of the list is not fixed by the
        // query.
        return QuarkusTransaction.requiringNew().call(() -> AuditLogEntity.<AuditLogEntity>listAll().stream().map(a -> a.action).toList());
    }

    /** What the fake server received. */
    public record Request(String method, String path, String query, String authorization, String contentType, byte[] body) {
    }

    public interface Answer {
        void answer(Request request, HttpExchange exchange) throws IOException;
    }

    /** Holds up an answer, as a slow or busy outside service does. */
    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The checked InterruptedException is wrapped so that this can be called inside an
            // Answer lambda that may only throw IOException.
            throw new IllegalStateException(e);
        }
    }

    /** Starts a server on port 8189 that keeps each request and answers it with the given handler. */
    public static final class FakeServer implements AutoCloseable {
        /**
         * A thread-safe list, because the server thread adds to it while the test thread reads it.
         */
        public final List<Request> requests = new CopyOnWriteArrayList<>();
        private final HttpServer server;

        public FakeServer(Answer answer) throws IOException {
            // The port is fixed, so only one FakeServer can be open at a time, and a test must
            // close it before another is made. A backlog of 0 leaves the queue length to the
            // system default.
            server = HttpServer.create(new InetSocketAddress("localhost", 8189), 0);
            // No executor is set, so the JDK server runs this handler on its single dispatcher
            // thread. A pause in one answer therefore delays every later request.
            server.createContext("/", exchange -> {
                // The body is read in full before the Answer runs, so answers and assertions can
                // both use it.
                Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                        exchange.getRequestURI().getQuery(), exchange.getRequestHeaders().getFirst("Authorization"),
                        exchange.getRequestHeaders().getFirst("Content-Type"), exchange.getRequestBody().readAllBytes());
                requests.add(request);
                answer.answer(request, exchange);
                exchange.close();
            });
            server.start();
        }

        public static void reply(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
            exchange.getResponseHeaders().add("Content-Type", contentType);
            // A length of -1 tells the JDK server that there is no body. A length of 0 would mean
            // chunked encoding instead.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
        }

        @Override
        public void close() {
            // Stops at once, without waiting for open exchanges, so the port is free for the next
            // test.
            server.stop(0);
        }
    }
}
