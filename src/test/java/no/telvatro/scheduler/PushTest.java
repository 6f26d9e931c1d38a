/*
 * Tests the admin's profile and push subscriptions through REST, then the push sent for each new
 * invoice. The class-level security gives every call the admin role plus sub, name and email
 * claims. The profile is first made from those claims, then updated in full or in part.
 * Subscriptions are keyed by endpoint and owned by the caller's sub. flushNotifications sends each
 * pending notification once to every subscription, marks it sent, and removes subscriptions whose
 * push service answers 410. browserKey builds the real P-256 key that the push encryption needs.
 */
package no.telvatro.scheduler;

import io.quarkus.narayana.jta.QuarkusTransaction;
import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.security.TestSecurity;
import io.quarkus.test.security.oidc.Claim;
import io.quarkus.test.security.oidc.OidcSecurity;
import io.restassured.http.ContentType;
import jakarta.inject.Inject;
import no.telvatro.TestSupport;
import no.telvatro.TestSupport.FakeServer;
import no.telvatro.entity.EmailEntity;
import no.telvatro.entity.PendingNotificationEntity;
import no.telvatro.entity.PushSubscriptionEntity;
import no.telvatro.service.EmailService;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.util.Base64;
import java.util.List;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.equalTo;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The admin's profile, push subscriptions, and the push of each new invoice. */
@QuarkusTest
@TestSecurity(user = "ada", roles = "invoice-inbox-admin")
@OidcSecurity(claims = {@Claim(key = "sub", value = TestSupport.ADMIN_SUB), @Claim(key = "name", value = "Ada Admin"),
        @Claim(key = "email", value = "ada@example.com")})
class PushTest {

    @Inject
    EmailFetchScheduler scheduler;

    @BeforeEach
    void clean() {
        TestSupport.clean();
    }

    @Test
    void profileIsMadeFromTokenThenUpdated() {
        // The first GET makes the profile from the token claims, with both flags off.
        given().get("/api/profile").then().statusCode(200).body("id", equalTo(TestSupport.ADMIN_SUB))
                .body("displayName", equalTo("Ada Admin")).body("email", equalTo("ada@example.com"))
                .body("emailReminders", equalTo(false)).body("hideSubmitForm", equalTo(false));
        // A PUT without hideSubmitForm sets the other fields.
        given().contentType(ContentType.JSON).body("{\"displayName\":\"Ada\",\"email\":\"ada@work.example\",\"emailReminders\":true}")
                .put("/api/profile").then().statusCode(200).body("displayName", equalTo("Ada")).body("emailReminders", equalTo(true));
        // A PATCH changes only the field it sends. The email set by the PUT survives.
        given().contentType(ContentType.JSON).body("{\"hideSubmitForm\":true}").patch("/api/profile").then().statusCode(200)
                .body("hideSubmitForm", equalTo(true)).body("email", equalTo("ada@work.example"));
        given().get("/api/profile").then().body("displayName", equalTo("Ada")).body("hideSubmitForm", equalTo(true));
    }

    @Test
    void subscriptionIsSavedUpdatedByEndpointAndDeleted() {
        // The configured public key is served unchanged.
        given().get("/api/profile/vapid-public-key").then().statusCode(200)
                .body("publicKey", equalTo("BHwxXH3FDSEFyL-8B0wQSvkpFA3aGI3vVleXa3_oL_tanADIb_qdMCHWbycogYGy-n1UYoJcoz4oxGPI5DX0_EY"));
        String endpoint = "https://push.example/endpoint-1";
        subscribe(endpoint, "key-1", "auth-1");
        // The same endpoint again replaces its keys instead of adding a row, as the singleResult
        // below shows.
        subscribe(endpoint, "key-2", "auth-2");
        QuarkusTransaction.requiringNew().run(() -> {
            PushSubscriptionEntity saved = PushSubscriptionEntity.find("endpoint", endpoint).singleResult();
            assertEquals("key-2", saved.p256dh);
            assertEquals("auth-2", saved.auth);
            // The owner is the caller's sub claim.
            assertEquals(TestSupport.ADMIN_SUB, saved.userSub);
        });
        given().contentType(ContentType.JSON).body("{\"endpoint\":\"" + endpoint + "\"}")
                .delete("/api/profile/push-subscription").then().statusCode(204);
        assertEquals(0L, QuarkusTransaction.requiringNew().<Long>call(() -> PushSubscriptionEntity.count()));
        // A subscription without keys is refused with 400.
        given().contentType(ContentType.JSON).body("{\"endpoint\":\"x\"}").post("/api/profile/push-subscription").then().statusCode(400);
    }

    @Test
    void flushPushesEachNewInvoiceAndDropsGoneSubscriptions() throws Exception {
        // Endpoints ending in "gone" get 410, and all others get 201.
        try (FakeServer push = new FakeServer((request, exchange) ->
                FakeServer.reply(exchange, request.path().endsWith("gone") ? 410 : 201, "text/plain", new byte[0]))) {
            // Subscribing through REST sets the owner from the token.
            subscribe("http://localhost:8189/push/live", browserKey(), "c2VjcmV0LWF1dGgtMTIzNA");
            subscribe("http://localhost:8189/push/gone", browserKey(), "c2VjcmV0LWF1dGgtMTIzNA");
            QuarkusTransaction.requiringNew().run(() -> {
                EmailEntity email = new EmailEntity();
                email.subject = "Invoice 7";
                email.fromAddress = "billing@vendor.example";
                email.source = EmailEntity.Source.EMAIL;
                // Created through the service, which queues the pending notification that the
                // flush sends.
                EmailService.create(email);
            });

            scheduler.flushNotifications();
            // The second flush must not push the same notification again.
            scheduler.flushNotifications();

            List<TestSupport.Request> live = push.requests.stream().filter(r -> r.path().equals("/push/live")).toList();
            assertEquals(1, live.size());
            // The Authorization header uses the VAPID scheme with a signed token.
            assertTrue(live.get(0).authorization().startsWith("vapid t="), live.get(0).authorization());
            // A body longer than 100 bytes shows that an encrypted payload was sent, not an empty
            // push.
            assertTrue(live.get(0).body().length > 100);
            QuarkusTransaction.requiringNew().run(() -> {
                assertNotNull(PendingNotificationEntity.<PendingNotificationEntity>findAll().singleResult().sentAt);
                // The 410 answer removed the gone subscription, and only the live one remains.
                assertEquals(List.of("http://localhost:8189/push/live"),
                        PushSubscriptionEntity.<PushSubscriptionEntity>listAll().stream().map(s -> s.endpoint).toList());
            });
        }
    }

    private static void subscribe(String endpoint, String p256dh, String auth) {
        given().contentType(ContentType.JSON)
                .body("{\"endpoint\":\"" + endpoint + "\",\"keys\":{\"p256dh\":\"" + p256dh + "\",\"auth\":\"" + auth + "\"}}")
                .post("/api/profile/push-subscription").then().statusCode(204);
    }

    /** A browser's P-256 public key, base64url of the uncompressed point. */
    static String browserKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        ECPublicKey key = (ECPublicKey) generator.generateKeyPair().getPublic();
        // The layout is one prefix byte, 4 for uncompressed, then 32 bytes of X at index 1 and 32
        // bytes of Y at index 33, for 65 bytes in all.
        byte[] point = new byte[65];
        point[0] = 4;
        copy(key.getW().getAffineX(), point, 1);
        copy(key.getW().getAffineY(), point, 33);
        // Unpadded base64url of 65 bytes is 87 characters.
        return Base64.getUrlEncoder().withoutPadding().encodeToString(point);
    }

    private static void copy(BigInteger value, byte[] to, int at) {
        // BigInteger.toByteArray can give 33 bytes, with a leading sign byte of 0, or fewer than
        // 32 when the top bytes are zero.
        byte[] bytes = value.toByteArray();
        int length = Math.min(bytes.length, 32);
        // Copies the last bytes, at most 32, so they are right-aligned in the 32-byte slot. With
        // 33 bytes the sign byte is dropped. With 31 bytes, to[at] stays 0.
        System.arraycopy(bytes, bytes.length - length, to, at + 32 - length, length);
    }
}
