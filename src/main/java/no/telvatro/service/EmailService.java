/*
 * Serves invoice emails to the API: a filtered and sorted page of emails, one email with its
 * attachments, edits of the invoice fields and status, attachment upload and removal, and a
 * due-date backfill. Lookups go through find, which turns a missing id into 404, and bad query
 * input becomes 400. Edits run in a transaction and each writes an audit entry. The static attach,
 * also called by the Jira import, and create call persist without opening a transaction, so their
 * callers must already have one.
 */
package no.telvatro.service;

import io.quarkus.panache.common.Page;
import io.quarkus.panache.common.Sort;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.transaction.Transactional;
import jakarta.ws.rs.BadRequestException;
import jakarta.ws.rs.NotFoundException;
import no.telvatro.entity.AttachmentEntity;
import no.telvatro.entity.EmailEntity;
import no.telvatro.entity.PendingNotificationEntity;
import org.jboss.resteasy.reactive.server.multipart.FormValue;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The invoice emails: listing, editing, their attachments. */
@ApplicationScoped
public class EmailService {

    public static final List<EmailEntity.Status> OPEN = List.of(EmailEntity.Status.NEW, EmailEntity.Status.IN_PROGRESS);

    /**
     * Maps the sort names the API accepts to entity columns, with "from" and "fromAddress" both
     * sorting by fromAddress; any name not listed gives 400, so the order column is always one of
     * these values.
     */
    private static final Map<String, String> SORTABLE = Map.of("receivedAt", "receivedAt", "dueDate", "dueDate",
            "subject", "subject", "from", "fromAddress", "fromAddress", "fromAddress", "status", "status");

    @Inject
    AuditService audit;

    public Map<String, Object> list(int page, int size, List<String> statuses, String q, String sort, String dir,
            String from, String to) {
        // Pages are zero-based and hold 1 to 200 emails.
        if (page < 0 || size < 1 || size > 200) {
            throw new BadRequestException("page must be 0 or more and size 1 to 200");
        }
        StringBuilder query = new StringBuilder("1 = 1");
        Map<String, Object> params = new HashMap<>();
        if (statuses != null && !statuses.isEmpty()) {
            List<EmailEntity.Status> wanted = new ArrayList<>();
            for (String status : statuses) {
                // One unknown status rejects the whole request with 400.
                wanted.add(status(status));
            }
            query.append(" and status in :statuses");
            params.put("statuses", wanted);
        }
        if (q != null && !q.isBlank()) {
            query.append(" and (lower(subject) like :q or lower(fromAddress) like :q or lower(body) like :q"
                    + " or kidNumber like :q or accountNumber like :q)");
            // The term is lowercased, trimmed and wrapped in %, so "Acme " matches a subject
            // containing "ACME AS"; kidNumber and accountNumber are compared without lower().
            params.put("q", "%" + q.toLowerCase().trim() + "%");
        }
        if (from != null && !from.isBlank()) {
            query.append(" and receivedAt >= :from");
            // Dates are whole days in the server's time zone, starting at that day's midnight.
            params.put("from", date(from).atStartOfDay(ZoneId.systemDefault()).toOffsetDateTime());
        }
        if (to != null && !to.isBlank()) {
            query.append(" and receivedAt < :to");
            // to is inclusive: to = day D becomes receivedAt before the start of day D+1, so every
            // email of day D is included.
            params.put("to", date(to).plusDays(1).atStartOfDay(ZoneId.systemDefault()).toOffsetDateTime());
        }
        // A blank sort defaults to receivedAt; any dir other than "asc" in any case, null
        // included, sorts descending.
        String column = SORTABLE.get(sort == null || sort.isBlank() ? "receivedAt" : sort);
        if (column == null) {
            throw new BadRequestException("Unknown sort: " + sort);
        }
        Sort order = "asc".equalsIgnoreCase(dir) ? Sort.ascending(column) : Sort.descending(column);
        // id breaks ties so that rows with equal sort values keep one order from page to page.
        var found = EmailEntity.find(query.toString(), order.and("id"), params);
        return Map.of("items", found.page(Page.of(page, size)).list(), "total", found.count(), "page", page, "size", size);
    }

    /**
     * Trims and uppercases, so " new " gives NEW; null hits the NullPointerException and also
     * becomes 400.
     */
    public static EmailEntity.Status status(String value) {
        try {
            return EmailEntity.Status.valueOf(value.trim().toUpperCase());
        } catch (IllegalArgumentException | NullPointerException e) {
            throw new BadRequestException("Unknown status: " + value);
        }
    }

    private static LocalDate date(String value) {
        try {
            return LocalDate.parse(value);
        } catch (DateTimeParseException e) {
            throw new BadRequestException("Not a date (yyyy-mm-dd): " + value);
        }
    }

    public EmailEntity find(UUID id) {
        EmailEntity email = EmailEntity.findById(id);
        if (email == null) {
            throw new NotFoundException("No email " + id);
        }
        return email;
    }

    /**
     * The attachments are set on the returned entity, ordered by file name.
     */
    public EmailEntity detail(UUID id) {
        EmailEntity email = find(id);
        email.attachments = AttachmentEntity.list("emailId", Sort.ascending("fileName"), id);
        return email;
    }

    /**
     * A null argument leaves its field as it is, so patch cannot empty a field (clear does that);
     * the audit entry is written even when nothing changed, with empty details.
     */
    @Transactional
    public EmailEntity patch(UUID id, LocalDate dueDate, String kidNumber, String accountNumber) {
        EmailEntity email = find(id);
        List<String> changed = new ArrayList<>();
        if (dueDate != null) {
            email.dueDate = dueDate;
            changed.add("dueDate=" + dueDate);
        }
        if (kidNumber != null) {
            email.kidNumber = kidNumber;
            changed.add("kidNumber=" + kidNumber);
        }
        if (accountNumber != null) {
            email.accountNumber = accountNumber;
            changed.add("accountNumber=" + accountNumber);
        }
        audit.log("EMAIL_UPDATED", id, String.join(", ", changed));
        return email;
    }

    @Transactional
    public EmailEntity setStatus(UUID id, EmailEntity.Status status) {
        if (status == null) {
            throw new BadRequestException("status is required");
        }
        EmailEntity email = find(id);
        // Logged before the assignment so the details hold the old and new status, such as "NEW ->
        // PAID".
        audit.log("STATUS_CHANGED", id, email.status + " -> " + status);
        email.status = status;
        return email;
    }

    /** Empties one of dueDate, kidNumber and accountNumber. */
    @Transactional
    public EmailEntity clear(UUID id, String field) {
        EmailEntity email = find(id);
        // Names are matched exactly; any name other than dueDate or kidNumber falls to the default
        // and empties accountNumber.
        switch (field) {
            case "dueDate" -> email.dueDate = null;
            case "kidNumber" -> email.kidNumber = null;
            default -> email.accountNumber = null;
        }
        audit.log("FIELD_CLEARED", id, field);
        return email;
    }

    @Transactional
    public List<AttachmentEntity> addAttachments(UUID emailId, List<FormValue> files) {
        // Gives 404 before any file is read.
        find(emailId);
        List<AttachmentEntity> saved = new ArrayList<>();
        for (FormValue file : files) {
            // Each file is read fully into memory; an IOException is rethrown unchecked, which
            // rolls back the files already stored in this call.
            try (InputStream in = file.getFileItem().getInputStream()) {
                byte[] data = in.readAllBytes();
                // A part without a Content-Type passes null, which attach stores as
                // application/octet-stream.
                String type = file.getHeaders().getFirst("Content-Type");
                saved.add(attach(emailId, file.getFileName(), type, data));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return saved;
    }

    /** The file parts of one form field; a file input left empty is none. */
    public static List<FormValue> fileParts(Map<String, Collection<FormValue>> values, String field) {
        // An absent field gives an empty list; a file input submitted without a file arrives with
        // an empty file name and is dropped.
        List<FormValue> files = new ArrayList<>();
        for (FormValue value : values.getOrDefault(field, List.of())) {
            if (value.isFileItem() && value.getFileName() != null && !value.getFileName().isEmpty()) {
                files.add(value);
            }
        }
        return files;
    }

    /** Stores one attachment of an email. */
    public static AttachmentEntity attach(UUID emailId, String fileName, String contentType, byte[] data) {
        AttachmentEntity attachment = new AttachmentEntity();
        attachment.emailId = emailId;
        attachment.fileName = fileName;
        attachment.contentType = contentType == null ? "application/octet-stream" : contentType;
        attachment.size = data.length;
        attachment.data = data;
        attachment.persist();
        return attachment;
    }

    /** Stores a new email and queues its push notification. */
    public static EmailEntity create(EmailEntity email) {
        // Only missing status and receivedAt are filled in; values already given are kept.
        if (email.status == null) {
            email.status = EmailEntity.Status.NEW;
        }
        if (email.receivedAt == null) {
            email.receivedAt = OffsetDateTime.now();
        }
        email.persist();
        // The notification copies subject and sender at queue time and is stored in the caller's
        // transaction together with the email.
        PendingNotificationEntity notification = new PendingNotificationEntity();
        notification.emailId = email.id;
        notification.emailSubject = email.subject;
        notification.emailFrom = email.fromAddress;
        notification.queuedAt = OffsetDateTime.now();
        notification.persist();
        return email;
    }

    /**
     * As with comments, an attachment belonging to another email is reported as not found.
     */
    public AttachmentEntity attachment(UUID emailId, UUID attachmentId) {
        AttachmentEntity attachment = AttachmentEntity.findById(attachmentId);
        if (attachment == null || !attachment.emailId.equals(emailId)) {
            throw new NotFoundException("No attachment " + attachmentId);
        }
        return attachment;
    }

    @Transactional
    public void deleteAttachment(UUID emailId, UUID attachmentId) {
        AttachmentEntity attachment = attachment(emailId, attachmentId);
        attachment.delete();
        // fileName is still in memory after delete, so the audit entry names the removed file.
        audit.log("ATTACHMENT_DELETED", emailId, attachment.fileName);
    }

    /** Fills the empty due dates from the emails' extracted PDF text and body; the number filled. */
    @Transactional
    public int backfillDueDates() {
        int updated = 0;
        // Only emails without a due date are rewritten; the searched text is each extracted
        // attachment text, newline-separated, followed by the body.
        for (EmailEntity email : EmailEntity.<EmailEntity>list("dueDate is null")) {
            StringBuilder text = new StringBuilder();
            for (AttachmentEntity attachment : AttachmentEntity.<AttachmentEntity>list("emailId = ?1 and extractedText is not null", email.id)) {
                text.append(attachment.extractedText).append('\n');
            }
            text.append(email.body == null ? "" : email.body);
            // Stays null when nothing matches, and only the dates actually found count toward
            // updated.
            email.dueDate = InvoiceParser.dueDate(text.toString());
            if (email.dueDate != null) {
                updated++;
            }
        }
        // Logged with the request's caller as actor and no email id.
        audit.log("DUE_DATES_BACKFILLED", null, updated + " updated");
        return updated;
    }
}
