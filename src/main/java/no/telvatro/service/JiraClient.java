/*
 * REST client, configured under "jira", for paged issue search by JQL and for downloading an
 * attachment's bytes; each call takes its Authorization header from the caller.
 */
package no.telvatro.service;

import com.fasterxml.jackson.databind.JsonNode;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import org.eclipse.microprofile.rest.client.inject.RegisterRestClient;

/** Jira REST v2: the issue search and attachment download. */
@RegisterRestClient(configKey = "jira")
@Path("/rest/api/2")
public interface JiraClient {

    /**
     * startAt and maxResults page the results, and fields lists, comma-separated, the issue fields
     * returned.
     */
    @GET
    @Path("search")
    @Produces(MediaType.APPLICATION_JSON)
    JsonNode search(@HeaderParam("Authorization") String authorization, @QueryParam("jql") String jql,
            @QueryParam("startAt") int startAt, @QueryParam("maxResults") int maxResults, @QueryParam("fields") String fields);

    /**
     * WILDCARD accepts whatever type the file has, and the body comes back as raw bytes.
     */
    @GET
    @Path("attachment/content/{id}")
    @Produces(MediaType.WILDCARD)
    byte[] attachment(@HeaderParam("Authorization") String authorization, @PathParam("id") String id);
}
