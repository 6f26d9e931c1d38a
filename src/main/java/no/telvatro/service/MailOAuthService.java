/*
 * Connects the mailbox through the OAuth2 authorization-code flow and keeps its access token
 * current. authorizationUrl issues a random state and builds the consent URL. The provider then
 * sends the user back with a code and that state, and connect accepts each state once, swaps the
 * code for tokens and stores them on the connection from MailConnectionEntity.current(), or on a
 * new one. accessToken refreshes shortly before expiry, and both exchanges post a form with the
 * client credentials through tokenRequest.
 */
package no.telvatro.service;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.transaction.Transactional;
import no.telvatro.config.MailConfig;
import no.telvatro.entity.MailConnectionEntity;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.OffsetDateTime;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.concurrent.ConcurrentHashMap;

/** The mailbox's OAuth2 grant: the consent URL, the code exchange and the refresh of its access token. */
@ApplicationScoped
public class MailOAuthService {

    /**
     * States issued but not yet used, shared across requests by this application-scoped bean,
     * hence a concurrent set; they live only in memory, so after a restart connect refuses a state
     * issued before it.
     */
    private final Set<String> states = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();
    private final HttpClient http = HttpClient.newHttpClient();

    @Inject
    MailConfig config;

    @Inject
    ObjectMapper mapper;

    @Inject
    AuditService audit;

    public String authorizationUrl() {
        // 24 random bytes give a 32-character URL-safe state with no padding.
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String state = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        states.add(state);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("response_type", "code");
        params.put("client_id", config.oauth2().clientId());
        params.put("redirect_uri", config.oauth2().redirectUri());
        params.put("scope", config.oauth2().scope());
        // Offline access and forced consent ask the provider to issue a refresh token on this
        // grant.
        params.put("access_type", "offline");
        params.put("prompt", "consent");
        params.put("state", state);
        // LinkedHashMap keeps the parameters in insertion order in the URL.
        return config.oauth2().authUrl() + "?" + form(params);
    }

    /** Takes the provider's answer to the consent: checks the state, exchanges the code, keeps the tokens. */
    @Transactional
    public MailConnectionEntity connect(String code, String state) {
        // remove both checks and consumes the state, so a second callback carrying the same state
        // is refused.
        if (state == null || !states.remove(state)) {
            throw new IllegalArgumentException("Unknown or expired state: start the connection again.");
        }
        if (code == null || code.isBlank()) {
            throw new IllegalArgumentException("The provider sent no authorization code.");
        }
        JsonNode tokens = tokenRequest(Map.of("grant_type", "authorization_code", "code", code,
                "redirect_uri", config.oauth2().redirectUri()));
        // Reuses the stored connection if there is one, so reconnecting replaces its tokens
        // instead of adding another row.
        MailConnectionEntity connection = MailConnectionEntity.current();
        if (connection == null) {
            connection = new MailConnectionEntity();
        }
        connection.account = config.imap().username();
        // Taken as given: an answer without refresh_token stores null, and accessToken then never
        // refreshes.
        connection.refreshToken = tokens.path("refresh_token").asText(null);
        keep(connection, tokens);
        connection.connectedAt = OffsetDateTime.now();
        connection.persist();
        audit.log(AuditService.SYSTEM, "MAIL_CONNECTED", null, connection.account);
        return connection;
    }

    /** A valid access token of the (managed) connection, refreshed when it has expired. */
    @Transactional
    public String accessToken(MailConnectionEntity connection) {
        // Refreshes when expiry is less than 30 seconds away, so the token does not lapse while in
        // use; with no expiry known or no refresh token, the stored token is returned as it is.
        if (connection.expiresAt != null && connection.expiresAt.isBefore(OffsetDateTime.now().plusSeconds(30))
                && connection.refreshToken != null) {
            JsonNode tokens = tokenRequest(Map.of("grant_type", "refresh_token", "refresh_token", connection.refreshToken));
            // A refresh answer may omit refresh_token, in which case the old one is kept.
            if (tokens.hasNonNull("refresh_token")) {
                connection.refreshToken = tokens.get("refresh_token").asText();
            }
            keep(connection, tokens);
        }
        // The connection must be managed so that changed tokens are written at commit.
        return connection.accessToken;
    }

    private static void keep(MailConnectionEntity connection, JsonNode tokens) {
        connection.accessToken = tokens.path("access_token").asText();
        // expires_in counts seconds from now, so 3600 sets an expiry one hour ahead; a missing
        // value leaves expiresAt null, which turns off refreshing.
        connection.expiresAt = tokens.hasNonNull("expires_in")
                ? OffsetDateTime.now().plusSeconds(tokens.get("expires_in").asLong()) : null;
    }

    /**
     * The client id and secret are sent in the form body along with the grant.
     */
    private JsonNode tokenRequest(Map<String, String> grant) {
        Map<String, String> params = new LinkedHashMap<>(grant);
        params.put("client_id", config.oauth2().clientId());
        params.put("client_secret", config.oauth2().clientSecret());
        HttpRequest request = HttpRequest.newBuilder(URI.create(config.oauth2().tokenUrl()))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .header("Accept", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(form(params))).build();
        try {
            HttpResponse<String> response = http.send(request, HttpResponse.BodyHandlers.ofString());
            JsonNode body = mapper.readTree(response.body());
            // Anything but a 200 carrying an access_token fails, and the message includes the
            // status and body.
            if (response.statusCode() != 200 || !body.hasNonNull("access_token")) {
                throw new IllegalStateException("The token endpoint refused: " + response.statusCode() + " " + response.body());
            }
            return body;
        } catch (IOException e) {
            throw new IllegalStateException("The token endpoint could not be reached: " + e.getMessage(), e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag before failing.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    private static String form(Map<String, String> params) {
        StringJoiner joined = new StringJoiner("&");
        // Values are URL-encoded as UTF-8; keys are added as they are.
        params.forEach((k, v) -> joined.add(k + "=" + URLEncoder.encode(v, StandardCharsets.UTF_8)));
        return joined.toString();
    }
}
