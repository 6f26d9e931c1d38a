/*
 * Tells the browser pages how to log in and who is logged in. Both endpoints are open to anonymous
 * callers, so they answer before any sign-in.
 */
package no.telvatro.resource;

import io.quarkus.security.identity.SecurityIdentity;
import jakarta.annotation.security.PermitAll;
import jakarta.inject.Inject;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import no.telvatro.service.CurrentUser;
import org.eclipse.microprofile.config.inject.ConfigProperty;

import java.util.LinkedHashMap;
import java.util.Map;

@Path("/api/auth")
@Produces(MediaType.APPLICATION_JSON)
public class AuthResource {

    @ConfigProperty(name = "quarkus.oidc.auth-server-url")
    String authServerUrl;

    @ConfigProperty(name = "quarkus.oidc.client-id")
    String clientId;

    @Inject
    SecurityIdentity identity;

    @Inject
    CurrentUser user;

    /** What the pages need to log in with the provider. */
    @GET
    @Path("config")
    @PermitAll
    public Map<String, String> config() {
        // Only the identity provider's URL and the client id are exposed, both read from the OIDC
        // settings.
        return Map.of("authServerUrl", authServerUrl, "clientId", clientId);
    }

    @GET
    @Path("me")
    @PermitAll
    public Map<String, Object> me() {
        Map<String, Object> me = new LinkedHashMap<>();
        // An anonymous caller gets only authenticated: false; the identity fields and roles are
        // added just for a logged-in user.
        me.put("authenticated", !identity.isAnonymous());
        if (!identity.isAnonymous()) {
            me.put("sub", user.sub());
            me.put("name", user.name());
            me.put("email", user.email());
            me.put("roles", identity.getRoles());
            // True exactly when the caller holds the role that every admin resource in this API
            // requires.
            me.put("admin", identity.hasRole("invoice-inbox-admin"));
        }
        return me;
    }
}
