/*
 * Tests the anonymous submission API with no security identity. A multipart upload creates an
 * email, the public view exposes selected fields, and the account-number endpoint checks and
 * normalizes its input. Database checks run in a new transaction.
 */
package no.telvatro;

import io.quarkus.narayana.jta.QuarkusTransaction;
import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import no.telvatro.entity.EmailEntity;
import no.telvatro.entity.PendingNotificationEntity;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.nullValue;
import static org.junit.jupiter.api.Assertions.assertEquals;

/** A visitor submits an invoice, views it and gives its account number. */
@QuarkusTest
class PublicEmailResourceTest {

    @BeforeEach
    void clean() {
        TestSupport.clean();
    }

    @Test
    void visitorSubmitsViewsAndSetsAccountNumber() {
        // The fields are sent as separate multipart parts, with the file part named "files" as the
        // service expects; creation answers 201 with the new id.
        String id = given().multiPart("from", "kari@vendor.example").multiPart("subject", "Invoice 9")
                .multiPart("message", "Please pay").multiPart("files", "invoice.pdf", "%PDF-1.4".getBytes(), "application/pdf")
                .post("/api/public/emails").then().statusCode(201).extract().path("id");

        given().get("/api/public/emails/" + id).then().statusCode(200)
                .body("subject", equalTo("Invoice 9")).body("from", equalTo("kari@vendor.example"))
                .body("status", equalTo("NEW")).body("accountNumber", nullValue()).body("attachments", contains("invoice.pdf"))
                .body("body", nullValue());

        // This number differs from the accepted one only in its last digit, so the check digit
        // fails and nothing is stored.
        given().contentType(ContentType.JSON).body("{\"accountNumber\":\"1234.56.78904\"}")
                .put("/api/public/emails/" + id + "/account-number").then().statusCode(400);
        given().contentType(ContentType.JSON).body("{\"accountNumber\":\"1234 56 78903\"}")
                .put("/api/public/emails/" + id + "/account-number").then().statusCode(200)
                .body("accountNumber", equalTo("12345678903"));

        QuarkusTransaction.requiringNew().run(() -> {
            EmailEntity email = EmailEntity.findById(java.util.UUID.fromString(id));
            assertEquals(EmailEntity.Source.PUBLIC, email.source);
            assertEquals("Please pay", email.body);
            // Exactly one pending push notification must exist for the new email.
            assertEquals(1, PendingNotificationEntity.count("emailId", email.id));
        });
        // Only writes are audited, in order; the GET views leave no entry.
        assertEquals(java.util.List.of("PUBLIC_SUBMITTED", "PUBLIC_ACCOUNT_NUMBER"), TestSupport.auditActions());
    }

    @Test
    void submitNeedsSubjectAndFile() {
        given().multiPart("subject", "No file").post("/api/public/emails").then().statusCode(400);
        // A file part with an empty name and no bytes counts as no file.
        given().multiPart("subject", "Empty file input").multiPart("files", "", new byte[0], "application/octet-stream")
                .post("/api/public/emails").then().statusCode(400);
        given().multiPart("subject", " ").multiPart("files", "a.pdf", "%PDF".getBytes(), "application/pdf")
                .post("/api/public/emails").then().statusCode(400);
        given().get("/api/public/emails/" + java.util.UUID.randomUUID()).then().statusCode(404);
        // None of the rejected submissions may leave an email behind.
        assertEquals(0L, QuarkusTransaction.requiringNew().<Long>call(() -> EmailEntity.count()));
    }
}
