/*
 * Handles anonymous invoice submissions. submit checks the multipart form, stores a new email
 * marked as public together with its files, and returns its id. view returns a reduced map of that
 * email without the body, and setAccountNumber checks the number and stores it in normalized form.
 * Every write is audited with the fixed actor "public".
 */
package no.telvatro.service;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.transaction.Transactional;
import jakarta.ws.rs.BadRequestException;
import no.telvatro.entity.EmailEntity;
import org.jboss.resteasy.reactive.server.multipart.FormValue;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Invoices that anyone submits from the web form. */
@ApplicationScoped
public class PublicEmailService {

    @Inject
    EmailService emails;

    @Inject
    AuditService audit;

    @Transactional
    public UUID submit(Map<String, Collection<FormValue>> values) {
        String subject = text(values, "subject");
        List<FormValue> files = EmailService.fileParts(values, "files");
        // Validation runs before anything is created, so a rejected form leaves no email behind; a
        // subject of only whitespace counts as missing.
        if (subject == null || subject.isBlank() || files.isEmpty()) {
            throw new BadRequestException("A subject and at least one file are required");
        }
        EmailEntity email = new EmailEntity();
        email.fromAddress = text(values, "from");
        email.subject = subject.trim();
        email.body = text(values, "message");
        email.source = EmailEntity.Source.PUBLIC;
        EmailService.create(email);
        emails.addAttachments(email.id, files);
        audit.log("public", "PUBLIC_SUBMITTED", email.id, email.subject);
        return email.id;
    }

    private static String text(Map<String, Collection<FormValue>> values, String field) {
        Collection<FormValue> found = values.get(field);
        // Only the first value of a field is read; a missing field, an empty list or a file part
        // where text was expected all give null, so from and message are optional.
        return found == null || found.isEmpty() || found.iterator().next().isFileItem() ? null : found.iterator().next().getValue();
    }

    public Map<String, Object> view(UUID id) {
        EmailEntity email = emails.detail(id);
        Map<String, Object> view = new HashMap<>();
        view.put("id", email.id);
        view.put("subject", email.subject);
        view.put("from", email.fromAddress);
        view.put("status", email.status);
        view.put("receivedAt", email.receivedAt);
        view.put("dueDate", email.dueDate);
        view.put("accountNumber", email.accountNumber);
        view.put("attachments", email.attachments.stream().map(a -> a.fileName).toList());
        return view;
    }

    /** 11 digits, dots and spaces allowed, with a right mod-11 check digit. */
    @Transactional
    public Map<String, Object> setAccountNumber(UUID id, String accountNumber) {
        // The email is looked up before the number is checked, so an unknown id fails in the
        // lookup whatever number was sent.
        EmailEntity email = emails.find(id);
        if (!InvoiceParser.validAccountNumber(accountNumber)) {
            throw new BadRequestException("Not a valid account number: " + accountNumber);
        }
        // Dots and spaces are stripped only after validation, so "1234 56 78903" is stored as
        // 12345678903.
        email.accountNumber = accountNumber.replaceAll("[. ]", "");
        audit.log("public", "PUBLIC_ACCOUNT_NUMBER", id, email.accountNumber);
        return view(id);
    }
}
