/*
 * Integration tests of the admin email API, run as a user with the admin role whose token carries
 * a fixed subject and a display name. Each test starts from an emptied database and creates emails
 * through the test helper. It then drives the REST endpoints with REST Assured and checks status
 * codes, JSON bodies and, where relevant, the audit entries the calls leave behind.
 */
package no.telvatro;

import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.security.TestSecurity;
import io.quarkus.test.security.oidc.Claim;
import io.quarkus.test.security.oidc.OidcSecurity;
import io.restassured.http.ContentType;
import no.telvatro.entity.EmailEntity.Source;
import no.telvatro.entity.EmailEntity.Status;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.time.LocalDate;
import java.util.UUID;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.empty;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.nullValue;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Admins list, open and edit invoices, their attachments and comments, and read the audit log. */
@QuarkusTest
@TestSecurity(user = "ada", roles = "invoice-inbox-admin")
@OidcSecurity(claims = {@Claim(key = "sub", value = TestSupport.ADMIN_SUB), @Claim(key = "name", value = "Ada Admin")})
class EmailResourceTest {

    @BeforeEach
    void clean() {
        // Runs before each test so that counts and audit totals reflect only what that test did.
        TestSupport.clean();
    }

    @Test
    void adminEditsInvoiceWithAttachmentsAndComments() {
        UUID id = TestSupport.email("Power bill", Status.NEW, null, Source.EMAIL);

        // PATCH sets only the fields present in the body; accountNumber is not in it and stays
        // null.
        given().contentType(ContentType.JSON).body("{\"dueDate\":\"2026-12-20\",\"kidNumber\":\"1234567890\"}")
                .patch("/api/emails/" + id).then().statusCode(200)
                .body("dueDate", equalTo("2026-12-20")).body("kidNumber", equalTo("1234567890")).body("accountNumber", nullValue());
        given().contentType(ContentType.JSON).body("{\"status\":\"PAID\"}")
                .put("/api/emails/" + id + "/status").then().statusCode(200).body("status", equalTo("PAID"));

        // The id of the single uploaded attachment is read from the response array so the later
        // download and delete calls can address it.
        String attachmentId = given().multiPart("files", "bill.pdf", "%PDF-1.4 bill".getBytes(), "application/pdf")
                .post("/api/emails/" + id + "/attachments").then().statusCode(200)
                .body("fileName", contains("bill.pdf")).extract().path("[0].id");
        given().get("/api/emails/" + id).then().statusCode(200)
                .body("subject", equalTo("Power bill")).body("attachments.fileName", contains("bill.pdf"))
                .body("attachments[0].size", equalTo(13));
        given().get("/api/emails/" + id + "/attachments/" + attachmentId).then().statusCode(200)
                .contentType("application/pdf").header("Content-Disposition", containsString("bill.pdf"))
                .body(equalTo("%PDF-1.4 bill"));
        given().delete("/api/emails/" + id + "/attachments/" + attachmentId).then().statusCode(204);
        given().get("/api/emails/" + id).then().body("attachments", empty());

        // The author name and sub come from the token claims set on the class, not from the
        // request body.
        String commentId = given().contentType(ContentType.JSON).body("{\"text\":\"Paid today\"}")
                .post("/api/emails/" + id + "/comments").then().statusCode(200)
                .body("authorName", equalTo("Ada Admin")).body("authorSub", equalTo(TestSupport.ADMIN_SUB))
                .extract().path("id");
        given().contentType(ContentType.JSON).body("{\"text\":\"Paid yesterday\"}")
                .patch("/api/emails/" + id + "/comments/" + commentId).then().statusCode(200)
                .body("text", equalTo("Paid yesterday"));
        given().get("/api/emails/" + id + "/comments").then().statusCode(200).body("text", contains("Paid yesterday"));
        given().delete("/api/emails/" + id + "/comments/" + commentId).then().statusCode(204);
        given().get("/api/emails/" + id + "/comments").then().body("", empty());

        // Seven writes were made: the update, the status change, the attachment add and delete,
        // and the comment add, edit and delete; reads are not audited. Entries come back newest
        // first, and the actor filter matches the display name claim.
        given().get("/api/audit?actor=Ada Admin").then().statusCode(200).body("total", equalTo(7))
                .body("items.action", contains("COMMENT_DELETED", "COMMENT_UPDATED", "COMMENT_ADDED", "ATTACHMENT_DELETED",
                        "ATTACHMENT_ADDED", "STATUS_CHANGED", "EMAIL_UPDATED"));
        // A status change records the old and new value as "NEW -> PAID".
        given().get("/api/audit?action=STATUS_CHANGED").then().body("items.details", contains("NEW -> PAID"));
    }

    @Test
    void clearEmptiesOnlyItsField() {
        UUID id = TestSupport.email("Rent", Status.NEW, LocalDate.of(2026, 12, 1), Source.EMAIL);
        given().contentType(ContentType.JSON).body("{\"kidNumber\":\"55\",\"accountNumber\":\"12345678903\"}")
                .patch("/api/emails/" + id).then().statusCode(200);
        // Each field-specific DELETE clears just that field and returns the whole email, which
        // lets the test check that the other values are unchanged.
        given().delete("/api/emails/" + id + "/kid-number").then().statusCode(200)
                .body("kidNumber", nullValue()).body("accountNumber", equalTo("12345678903")).body("dueDate", equalTo("2026-12-01"));
        given().delete("/api/emails/" + id + "/account-number").then().body("accountNumber", nullValue()).body("dueDate", equalTo("2026-12-01"));
        given().delete("/api/emails/" + id + "/due-date").then().body("dueDate", nullValue());
    }

    @Test
    void listFiltersSortsAndPages() {
        TestSupport.email("Alpha power", Status.NEW, LocalDate.of(2026, 12, 3), Source.EMAIL);
        TestSupport.email("Beta rent", Status.IN_PROGRESS, LocalDate.of(2026, 12, 1), Source.PUBLIC);
        TestSupport.email("Gamma power", Status.PAID, LocalDate.of(2026, 12, 2), Source.JIRA);

        // Repeated status parameters are treated as alternatives, so NEW and IN_PROGRESS match two
        // of the three emails.
        given().get("/api/emails?status=NEW&status=IN_PROGRESS&sort=subject&dir=asc").then().statusCode(200)
                .body("total", equalTo(2)).body("items.subject", contains("Alpha power", "Beta rent"));
        // The search ignores case; sorted by due date descending, the power bill due on the 3rd
        // comes before the one due on the 2nd.
        given().get("/api/emails?q=POWER&sort=dueDate&dir=desc").then()
                .body("items.subject", contains("Alpha power", "Gamma power"));
        // Pages are zero-based. Ascending order is Beta (1st), Gamma (2nd), Alpha (3rd), so page 1
        // of size 2 holds only Alpha, while total still counts all three.
        given().get("/api/emails?sort=dueDate&dir=asc&page=1&size=2").then()
                .body("total", equalTo(3)).body("page", equalTo(1)).body("items.subject", contains("Alpha power"));
        String today = LocalDate.now().toString();
        // The emails were created during this test, so a range of today alone includes all three
        // and an upper bound of yesterday excludes all of them.
        given().get("/api/emails?from=" + today + "&to=" + today).then().body("items", hasSize(3));
        given().get("/api/emails?to=" + LocalDate.now().minusDays(1)).then().body("items", empty());
    }

    @Test
    void badRequestsAndUnknownIds() {
        UUID id = TestSupport.email("Rent", Status.NEW, null, Source.EMAIL);
        UUID unknown = UUID.randomUUID();
        // An unknown enum value, a field not allowed for sorting and a date that cannot be parsed
        // each give 400.
        given().get("/api/emails?status=LOST").then().statusCode(400);
        given().get("/api/emails?sort=body").then().statusCode(400);
        given().get("/api/emails?from=yesterday").then().statusCode(400);
        given().contentType(ContentType.JSON).body("{\"status\":\"LOST\"}").put("/api/emails/" + id + "/status").then().statusCode(400);
        given().contentType(ContentType.JSON).body("{\"text\":\"  \"}").post("/api/emails/" + id + "/comments").then().statusCode(400);
        // A multipart request with only a text part counts as having no file and is refused.
        given().multiPart("note", "no file here").post("/api/emails/" + id + "/attachments").then().statusCode(400);

        given().get("/api/emails/" + unknown).then().statusCode(404);
        given().contentType(ContentType.JSON).body("{\"status\":\"PAID\"}").put("/api/emails/" + unknown + "/status").then().statusCode(404);
        given().delete("/api/emails/" + unknown + "/due-date").then().statusCode(404);
        // An unknown attachment id under an existing email is also 404, as is an unknown comment
        // id below.
        given().get("/api/emails/" + id + "/attachments/" + unknown).then().statusCode(404);
        given().contentType(ContentType.JSON).body("{\"text\":\"hi\"}").post("/api/emails/" + unknown + "/comments").then().statusCode(404);
        given().delete("/api/emails/" + id + "/comments/" + unknown).then().statusCode(404);
        // None of the rejected or not-found calls may leave an audit entry.
        assertTrue(TestSupport.auditActions().isEmpty());
    }
}
