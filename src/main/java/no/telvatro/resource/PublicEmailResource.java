/*
 * Three unauthenticated endpoints backed by PublicEmailService: a multipart submission, a read by
 * id, and an account-number update by id. The id that submit returns is the only key the other two
 * calls take.
 */
package no.telvatro.resource;

import jakarta.inject.Inject;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import no.telvatro.service.PublicEmailService;
import org.jboss.resteasy.reactive.server.multipart.MultipartFormDataInput;

import java.util.Map;
import java.util.UUID;

/** Open to everyone: invoices submitted from the web form, and their submitters' view. */
@Path("/api/public/emails")
@Produces(MediaType.APPLICATION_JSON)
public class PublicEmailResource {

    public record AccountNumberRequest(String accountNumber) {
    }

    @Inject
    PublicEmailService service;

    @POST
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response submit(MultipartFormDataInput input) {
        UUID id = service.submit(input.getValues());
        // Answers 201 Created with the new email's id as {"id": ...}; no Location header is set.
        return Response.status(Response.Status.CREATED).entity(Map.of("id", id)).build();
    }

    @GET
    @Path("{id}")
    public Map<String, Object> getPublicEmail(@PathParam("id") UUID id) {
        return service.view(id);
    }

    @PUT
    @Path("{id}/account-number")
    @Consumes(MediaType.APPLICATION_JSON)
    public Map<String, Object> setAccountNumber(@PathParam("id") UUID id, AccountNumberRequest request) {
        // A missing body passes a null account number on to the service.
        return service.setAccountNumber(id, request == null ? null : request.accountNumber());
    }
}
