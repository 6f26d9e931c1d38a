/*
 * Admin-only create, read, update and delete for the comments on one email, nested under that
 * email's path. Each method passes the path ids and the request text straight to CommentService,
 * which holds the rules.
 */
package no.telvatro.resource;

import jakarta.annotation.security.RolesAllowed;
import jakarta.inject.Inject;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PATCH;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import no.telvatro.entity.CommentEntity;
import no.telvatro.service.CommentService;

import java.util.List;
import java.util.UUID;

@Path("/api/emails/{emailId}/comments")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@RolesAllowed("invoice-inbox-admin")
public class CommentResource {

    public record PostCommentRequest(String text) {
    }

    public record CommentPatchRequest(String text) {
    }

    @Inject
    CommentService comments;

    @GET
    public List<CommentEntity> listComments(@PathParam("emailId") UUID emailId) {
        return comments.list(emailId);
    }

    @POST
    public CommentEntity postComment(@PathParam("emailId") UUID emailId, PostCommentRequest request) {
        // A missing JSON body becomes a null text here instead of a NullPointerException; what a
        // null text leads to is up to CommentService.
        return comments.add(emailId, request == null ? null : request.text());
    }

    @PATCH
    @Path("{commentId}")
    public CommentEntity updateComment(@PathParam("emailId") UUID emailId, @PathParam("commentId") UUID commentId,
            CommentPatchRequest request) {
        // emailId is passed along with commentId, so the comment is addressed within its own
        // email.
        return comments.update(emailId, commentId, request == null ? null : request.text());
    }

    @DELETE
    @Path("{commentId}")
    public void deleteComment(@PathParam("emailId") UUID emailId, @PathParam("commentId") UUID commentId) {
        // The method returns nothing, so a successful delete answers 204 No Content.
        comments.delete(emailId, commentId);
    }
}
