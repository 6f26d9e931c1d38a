/*
 * REST client, configured under the "drive" key, for a multipart/related file upload whose body
 * the caller assembles as raw bytes.
 */
package no.telvatro.service;

import com.fasterxml.jackson.databind.JsonNode;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import org.eclipse.microprofile.rest.client.inject.RegisterRestClient;

/** Google Drive v3, its multipart upload. */
@RegisterRestClient(configKey = "drive")
public interface DriveClient {

    /**
     * The body passed to upload must separate its parts with this same boundary, because the
     * Content-Type header declares it.
     */
    String BOUNDARY = "invoice-inbox-backup-7f3a9c1e5b2d46808e1c";

    /**
     * The Authorization value is sent whole as given, and the JSON answer describes the created
     * file.
     */
    @POST
    @Path("/upload/drive/v3/files")
    @Consumes("multipart/related; boundary=" + BOUNDARY)
    @Produces(MediaType.APPLICATION_JSON)
    JsonNode upload(@HeaderParam("Authorization") String authorization, @QueryParam("uploadType") String uploadType,
            byte[] body);
}
