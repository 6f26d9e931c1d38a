/*
 * Lists, adds, edits and deletes the comments of one email, and writes an audit entry holding the
 * comment text for each change. Each call first makes sure the email or comment exists, turning a
 * miss into 404. Text is required and stored trimmed, and the author comes from the request's
 * CurrentUser.
 */
package no.telvatro.service;

import io.quarkus.panache.common.Sort;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.transaction.Transactional;
import jakarta.ws.rs.BadRequestException;
import jakarta.ws.rs.NotFoundException;
import no.telvatro.entity.CommentEntity;

import java.time.OffsetDateTime;
import java.util.List;
import java.util.UUID;

@ApplicationScoped
public class CommentService {

    @Inject
    EmailService emails;

    @Inject
    CurrentUser user;

    @Inject
    AuditService audit;

    public List<CommentEntity> list(UUID emailId) {
        // Called only for its NotFoundException on an unknown email; an existing email with no
        // comments gives an empty list.
        emails.find(emailId);
        return CommentEntity.list("emailId", Sort.ascending("createdAt"), emailId);
    }

    @Transactional
    public CommentEntity add(UUID emailId, String text) {
        emails.find(emailId);
        CommentEntity comment = new CommentEntity();
        comment.emailId = emailId;
        // sub is kept as the author's id and name as the shown name, which is "public" for an
        // anonymous caller.
        comment.authorSub = user.sub();
        comment.authorName = user.name();
        comment.text = text(text);
        comment.createdAt = OffsetDateTime.now();
        comment.persist();
        audit.log("COMMENT_ADDED", emailId, comment.text);
        return comment;
    }

    @Transactional
    public CommentEntity update(UUID emailId, UUID commentId, String text) {
        CommentEntity comment = find(emailId, commentId);
        comment.text = text(text);
        comment.updatedAt = OffsetDateTime.now();
        // No persist is needed, since the entity came from findById in this transaction and its
        // change is written at commit.
        audit.log("COMMENT_UPDATED", emailId, comment.text);
        return comment;
    }

    @Transactional
    public void delete(UUID emailId, UUID commentId) {
        CommentEntity comment = find(emailId, commentId);
        comment.delete();
        // comment.text is still in memory after delete, so the audit entry keeps the removed text.
        audit.log("COMMENT_DELETED", emailId, comment.text);
    }

    private static CommentEntity find(UUID emailId, UUID commentId) {
        CommentEntity comment = CommentEntity.findById(commentId);
        // A comment id that exists under a different email is reported as not found, so one
        // email's path cannot reach another's comment.
        if (comment == null || !comment.emailId.equals(emailId)) {
            throw new NotFoundException("No comment " + commentId);
        }
        return comment;
    }

    /**
     * Null or blank text gives 400; "  paid  " is stored as "paid".
     */
    private static String text(String text) {
        if (text == null || text.isBlank()) {
            throw new BadRequestException("text must not be blank");
        }
        return text.trim();
    }
}
