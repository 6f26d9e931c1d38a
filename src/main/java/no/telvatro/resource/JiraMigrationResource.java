/*
 * Admin-only endpoints that run JiraMigrationService's migrate for one project key and its
 * rebackup, each answering with the counts the service returns.
 */
package no.telvatro.resource;

import jakarta.annotation.security.RolesAllowed;
import jakarta.inject.Inject;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import no.telvatro.service.JiraMigrationService;

import java.util.Map;

@Path("/api/migration/jira")
@Produces(MediaType.APPLICATION_JSON)
@RolesAllowed("invoice-inbox-admin")
public class JiraMigrationResource {

    @Inject
    JiraMigrationService migration;

    @POST
    @Path("{projectKey}")
    public Map<String, Integer> migrateJiraProject(@PathParam("projectKey") String projectKey) {
        // The service's own map of counts is returned as it is.
        return migration.migrate(projectKey);
    }

    @POST
    @Path("rebackup")
    public Map<String, Integer> rebackupJira() {
        // The single count is wrapped as {"count": n}.
        return Map.of("count", migration.rebackup());
    }
}
