/*
 * Checks that the application starts with its database migrated and its OpenAPI document
 * published, then tests the sign-in endpoints and the admin-only API. The identity endpoint
 * answers both without a token and with one, and echoes the token's claims and roles. Endpoints
 * under the admin API answer 403 to a signed-in caller without the admin role and 401 to a caller
 * with no identity.
 */
package no.telvatro;

import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.security.TestSecurity;
import io.quarkus.test.security.oidc.Claim;
import io.quarkus.test.security.oidc.OidcSecurity;
import org.flywaydb.core.Flyway;
import org.junit.jupiter.api.Test;

import jakarta.inject.Inject;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.nullValue;
import static org.junit.jupiter.api.Assertions.assertEquals;

/** The service starts with its schema; sign-in and the admin role. */
@QuarkusTest
class ServiceTest {

    @Inject
    Flyway flyway;

    @Test
    void startsWithSchemaMigratedAndServesOpenApi() {
        // The latest applied migration must be exactly version 1, so adding a migration means
        // updating this value.
        assertEquals("1", flyway.info().current().getVersion().getVersion());
        given().get("/q/openapi").then().statusCode(200).body(containsString("/api/emails"));
    }

    @Test
    void meIsAnonymousWithoutToken() {
        // For an anonymous caller the admin flag is absent (null), not false.
        given().get("/api/auth/me").then().statusCode(200)
                .body("authenticated", equalTo(false)).body("admin", nullValue());
        given().get("/api/auth/config").then().statusCode(200).body("clientId", equalTo("invoice-inbox"));
    }

    /**
     * TestSecurity supplies the user and role, and OidcSecurity adds the token claims that the
     * identity endpoint echoes back.
     */
    @Test
    @TestSecurity(user = "ada", roles = "invoice-inbox-admin")
    @OidcSecurity(claims = {@Claim(key = "sub", value = TestSupport.ADMIN_SUB), @Claim(key = "name", value = "Ada Admin"),
            @Claim(key = "email", value = "ada@example.com")})
    void meKnowsTheAdmin() {
        given().get("/api/auth/me").then().statusCode(200)
                .body("authenticated", equalTo(true)).body("sub", equalTo(TestSupport.ADMIN_SUB))
                .body("name", equalTo("Ada Admin")).body("email", equalTo("ada@example.com"))
                .body("roles", hasItem("invoice-inbox-admin")).body("admin", equalTo(true));
    }

    @Test
    @TestSecurity(user = "ulf", roles = "user")
    void adminApiRefusesCallerWithoutRole() {
        given().get("/api/emails").then().statusCode(403);
        given().get("/api/audit").then().statusCode(403);
    }

    @Test
    void adminApiRefusesAnonymous() {
        // With no identity at all the answer is 401, not 403, including on a POST endpoint.
        given().get("/api/emails").then().statusCode(401);
        given().post("/api/migration/jira/rebackup").then().statusCode(401);
    }
}
