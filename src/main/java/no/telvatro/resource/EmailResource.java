/*
 * Admin-only API over invoice emails: a paged, filtered and sorted list, one email's detail, edits
 * to the due date, KID and account number, status changes, attachment upload, download and
 * removal, and two bulk jobs. The resource only checks the shape of requests; EmailService and
 * ReminderService do the work. Within this class, only attachment uploads write an audit entry.
 */
package no.telvatro.resource;

import jakarta.annotation.security.RolesAllowed;
import jakarta.inject.Inject;
import jakarta.ws.rs.BadRequestException;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PATCH;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import no.telvatro.entity.AttachmentEntity;
import no.telvatro.entity.EmailEntity;
import no.telvatro.service.AuditService;
import no.telvatro.service.EmailService;
import no.telvatro.service.ReminderService;
import org.jboss.resteasy.reactive.server.multipart.FormValue;
import org.jboss.resteasy.reactive.server.multipart.MultipartFormDataInput;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@Path("/api/emails")
@Produces(MediaType.APPLICATION_JSON)
@RolesAllowed("invoice-inbox-admin")
public class EmailResource {

    public record StatusUpdateRequest(EmailEntity.Status status) {
    }

    /** Each field present is set; absent ones stay as they are. */
    public record EmailPatchRequest(LocalDate dueDate, String kidNumber, String accountNumber) {
    }

    @Inject
    EmailService emails;

    @Inject
    ReminderService reminders;

    @Inject
    AuditService audit;

    @GET
    public Map<String, Object> listEmails(@QueryParam("page") @DefaultValue("0") int page,
            @QueryParam("size") @DefaultValue("20") int size, @QueryParam("status") List<String> status,
            @QueryParam("q") String q, @QueryParam("sort") String sort, @QueryParam("dir") String dir,
            @QueryParam("from") String from, @QueryParam("to") String to) {
        // status may repeat, as in ?status=NEW&status=PAID, and arrives as a list; q, sort, dir,
        // from and to are raw strings that EmailService interprets; page starts at 0 and size
        // defaults to 20.
        return emails.list(page, size, status, q, sort, dir, from, to);
    }

    @GET
    @Path("{id}")
    public EmailEntity getEmail(@PathParam("id") UUID id) {
        return emails.detail(id);
    }

    @PATCH
    @Path("{id}")
    @Consumes(MediaType.APPLICATION_JSON)
    public EmailEntity patchEmail(@PathParam("id") UUID id, EmailPatchRequest request) {
        // An empty body is refused with 400 instead of being passed on as all-null fields.
        if (request == null) {
            throw new BadRequestException("A body is required");
        }
        return emails.patch(id, request.dueDate(), request.kidNumber(), request.accountNumber());
    }

    @PUT
    @Path("{id}/status")
    @Consumes(MediaType.APPLICATION_JSON)
    public EmailEntity updateStatus(@PathParam("id") UUID id, StatusUpdateRequest request) {
        // A missing body or status is passed to setStatus as null.
        return emails.setStatus(id, request == null ? null : request.status());
    }

    /**
     * Clearing needs its own endpoints because the PATCH record cannot tell a field sent as null
     * from one left out; each endpoint names the field for EmailService.clear.
     */
    @DELETE
    @Path("{id}/account-number")
    public EmailEntity clearAccountNumber(@PathParam("id") UUID id) {
        return emails.clear(id, "accountNumber");
    }

    @DELETE
    @Path("{id}/due-date")
    public EmailEntity clearDueDate(@PathParam("id") UUID id) {
        return emails.clear(id, "dueDate");
    }

    @DELETE
    @Path("{id}/kid-number")
    public EmailEntity clearKidNumber(@PathParam("id") UUID id) {
        return emails.clear(id, "kidNumber");
    }

    @POST
    @Path("{id}/attachments")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public List<AttachmentEntity> uploadAttachments(@PathParam("id") UUID id, MultipartFormDataInput input) {
        // Only the parts of the form field named files count; other fields are ignored, and an
        // upload with no such part is a 400.
        List<FormValue> files = extractFiles(input.getValues(), "files");
        if (files.isEmpty()) {
            throw new BadRequestException("No files in the field 'files'");
        }
        List<AttachmentEntity> saved = emails.addAttachments(id, files);
        // Written after addAttachments returns, so a failed save leaves no entry. The names are
        // joined with ", ", e.g. a.pdf and b.png give "a.pdf, b.png"; orElse only covers an empty
        // list, which the check above already rules out.
        audit.log("ATTACHMENT_ADDED", id, files.stream().map(FormValue::getFileName).reduce((a, b) -> a + ", " + b).orElse(""));
        return saved;
    }

    /** The file parts of one form field. */
    private List<FormValue> extractFiles(Map<String, Collection<FormValue>> values, String field) {
        return EmailService.fileParts(values, field);
    }

    @GET
    @Path("{id}/attachments/{attachmentId}")
    @Produces(MediaType.WILDCARD)
    public Response getAttachment(@PathParam("id") UUID id, @PathParam("attachmentId") UUID attachmentId) {
        AttachmentEntity attachment = emails.attachment(id, attachmentId);
        // The bytes go out with the stored content type. The file name uses the filename* form
        // with UTF-8 percent-encoding, and because URLEncoder turns spaces into '+', each '+' is
        // replaced with %20: "my bill.pdf" becomes my%20bill.pdf, while a literal '+' was already
        // encoded as %2B.
        return Response.ok(attachment.data, attachment.contentType)
                .header(HttpHeaders.CONTENT_DISPOSITION, "attachment; filename*=UTF-8''"
                        + URLEncoder.encode(attachment.fileName, StandardCharsets.UTF_8).replace("+", "%20"))
                .build();
    }

    @DELETE
    @Path("{id}/attachments/{attachmentId}")
    public void deleteAttachment(@PathParam("id") UUID id, @PathParam("attachmentId") UUID attachmentId) {
        emails.deleteAttachment(id, attachmentId);
    }

    @POST
    @Path("backfill-due-dates")
    public Map<String, Integer> backfillDueDates() {
        // The number the service returns is wrapped as {"updated": n}.
        return Map.of("updated", emails.backfillDueDates());
    }

    @POST
    @Path("remind-past-due")
    public Map<String, Integer> remindPastDue() {
        // The number the service returns is wrapped as {"reminded": n}.
        return Map.of("reminded", reminders.remindPastDue());
    }
}
