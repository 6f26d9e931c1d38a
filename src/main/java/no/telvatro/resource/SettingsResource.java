/*
 * Admin-only control of the mailbox connection: the link that starts the OAuth consent, the
 * connection's status, and disconnecting it.
 */
package no.telvatro.resource;

import jakarta.annotation.security.RolesAllowed;
import jakarta.inject.Inject;
import jakarta.transaction.Transactional;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import no.telvatro.entity.MailConnectionEntity;
import no.telvatro.service.AuditService;
import no.telvatro.service.MailOAuthService;

import java.util.HashMap;
import java.util.Map;

@Path("/api/settings/mail")
@Produces(MediaType.APPLICATION_JSON)
@RolesAllowed("invoice-inbox-admin")
public class SettingsResource {

    @Inject
    MailOAuthService oauth;

    @Inject
    AuditService audit;

    /** Where the admin gives the service access to the mailbox. */
    @GET
    @Path("auth-url")
    public Map<String, String> getAuthUrl() {
        return Map.of("url", oauth.authorizationUrl());
    }

    @GET
    @Path("status")
    public Map<String, Object> getMailStatus() {
        MailConnectionEntity connection = MailConnectionEntity.current();
        // A HashMap rather than Map.of, because connectedAt or lastPolledAt can be null and Map.of
        // rejects null values.
        Map<String, Object> status = new HashMap<>();
        status.put("connected", connection != null);
        if (connection != null) {
            status.put("account", connection.account);
            status.put("connectedAt", connection.connectedAt);
            status.put("lastPolledAt", connection.lastPolledAt);
        }
        return status;
    }

    @DELETE
    @Transactional
    public void disconnectMail() {
        // Deletes every row rather than only current(), so afterwards the status reports not
        // connected and the poll and backup jobs skip their runs.
        MailConnectionEntity.deleteAll();
        // Logged with no email and no details.
        audit.log("MAIL_DISCONNECTED", null, null);
    }
}
