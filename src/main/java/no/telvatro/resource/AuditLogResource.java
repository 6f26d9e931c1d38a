/*
 * Admin-only, paged read access to the audit log, optionally filtered by action and actor;
 * AuditService runs the query.
 */
package no.telvatro.resource;

import jakarta.annotation.security.RolesAllowed;
import jakarta.inject.Inject;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import no.telvatro.service.AuditService;

import java.util.Map;

@Path("/api/audit")
@Produces(MediaType.APPLICATION_JSON)
@RolesAllowed("invoice-inbox-admin")
public class AuditLogResource {

    @Inject
    AuditService audit;

    /** Newest first. */
    @GET
    public Map<String, Object> list(@QueryParam("page") @DefaultValue("0") int page,
            @QueryParam("size") @DefaultValue("50") int size, @QueryParam("action") String action,
            @QueryParam("actor") String actor) {
        // page starts at 0 and size defaults to 50; an absent action or actor arrives as null and
        // is passed on unchanged.
        return audit.list(page, size, action, actor);
    }
}
