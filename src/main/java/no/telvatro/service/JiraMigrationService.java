/*
 * Pages through a Jira project's issues oldest first and turns each issue not yet imported into an
 * email marked as Jira-sourced, with its comments and downloaded attachments. The whole import is
 * one transaction with an hour's timeout, so a failure part way rolls back every issue of that
 * run. A rerun skips issues whose key is already stored. rebackup resets the Drive backup marker
 * of all Jira emails.
 */
package no.telvatro.service;

import com.fasterxml.jackson.databind.JsonNode;
import io.quarkus.narayana.jta.runtime.TransactionConfiguration;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.transaction.Transactional;
import jakarta.ws.rs.BadRequestException;
import no.telvatro.entity.CommentEntity;
import no.telvatro.entity.EmailEntity;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.rest.client.inject.RestClient;

import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Map;

/** Imports the invoices of an old Jira project, with their comments and attachments. */
@ApplicationScoped
public class JiraMigrationService {

    /**
     * Number of issues asked for per search request.
     */
    private static final int PAGE_SIZE = 50;
    /**
     * Jira's timestamp layout, with milliseconds and an offset without a colon such as +0100,
     * which plain ISO offset parsing would reject.
     */
    private static final DateTimeFormatter JIRA_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

    @ConfigProperty(name = "jira.email")
    String email;

    @ConfigProperty(name = "jira.api-token")
    String apiToken;

    @Inject
    @RestClient
    JiraClient jira;

    @Inject
    AuditService audit;

    /** Imports the project's issues not yet imported; the numbers imported and skipped. */
    @Transactional
    @TransactionConfiguration(timeout = 3600)
    public Map<String, Integer> migrate(String projectKey) {
        // The key goes straight into the JQL, so only a letter followed by letters, digits or
        // underscores is accepted; "INV" passes, while "INV OR x" gets 400.
        if (!projectKey.matches("[A-Za-z][A-Za-z0-9_]*")) {
            throw new BadRequestException("Not a Jira project key: " + projectKey);
        }
        // Basic authentication: Base64 of "email:token" in UTF-8.
        String authorization = "Basic " + Base64.getEncoder()
                .encodeToString((email + ":" + apiToken).getBytes(StandardCharsets.UTF_8));
        int imported = 0;
        int skipped = 0;
        int startAt = 0;
        while (true) {
            JsonNode page = jira.search(authorization, "project = " + projectKey + " ORDER BY created ASC", startAt,
                    PAGE_SIZE, "summary,description,reporter,created,status,comment,attachment");
            JsonNode issues = page.path("issues");
            for (JsonNode issue : issues) {
                // Matched on jiraKey, so issues stored by an earlier run are counted as skipped
                // and left alone.
                if (EmailEntity.count("jiraKey", issue.path("key").asText()) > 0) {
                    skipped++;
                } else {
                    importIssue(authorization, issue);
                    imported++;
                }
            }
            // Advances by the number actually returned, not by PAGE_SIZE, and stops on an empty
            // page or once total is reached; with total 120 the pages start at 0, 50 and 100, and
            // the third brings startAt to 120.
            startAt += issues.size();
            if (issues.isEmpty() || startAt >= page.path("total").asInt()) {
                break;
            }
        }
        audit.log("JIRA_MIGRATED", null, projectKey + ": " + imported + " imported, " + skipped + " skipped");
        return Map.of("imported", imported, "skipped", skipped);
    }

    private void importIssue(String authorization, JsonNode issue) {
        JsonNode fields = issue.path("fields");
        EmailEntity email = new EmailEntity();
        email.jiraKey = issue.path("key").asText();
        email.subject = fields.path("summary").asText(null);
        JsonNode reporter = fields.path("reporter");
        // The reporter's email when Jira gives one, otherwise the display name.
        email.fromAddress = reporter.hasNonNull("emailAddress") ? reporter.get("emailAddress").asText()
                : reporter.path("displayName").asText(null);
        email.body = fields.path("description").asText(null);
        email.receivedAt = time(fields.path("created").asText(null));
        // Only the status name "Done", in any case, maps to PAID; every other status becomes NEW.
        email.status = "Done".equalsIgnoreCase(fields.path("status").path("name").asText())
                ? EmailEntity.Status.PAID : EmailEntity.Status.NEW;
        email.source = EmailEntity.Source.JIRA;
        // Persisted before the comments and attachments, which refer to email.id.
        email.persist();
        for (JsonNode jiraComment : fields.path("comment").path("comments")) {
            CommentEntity comment = new CommentEntity();
            comment.emailId = email.id;
            // Imported comments get only authorName; authorSub stays unset.
            comment.authorName = jiraComment.path("author").path("displayName").asText(null);
            comment.text = jiraComment.path("body").asText();
            comment.createdAt = time(jiraComment.path("created").asText(null));
            comment.persist();
        }
        for (JsonNode attachment : fields.path("attachment")) {
            // Each attachment is downloaded within the transaction and stored with its Jira file
            // name and MIME type; a missing type becomes octet-stream in attach.
            EmailService.attach(email.id, attachment.path("filename").asText(), attachment.path("mimeType").asText(null),
                    jira.attachment(authorization, attachment.path("id").asText()));
        }
    }

    /**
     * A missing timestamp becomes the import time, while a malformed one throws and aborts the
     * whole migration.
     */
    private static OffsetDateTime time(String value) {
        return value == null ? OffsetDateTime.now() : OffsetDateTime.parse(value, JIRA_TIME);
    }

    /** Clears backedUpAt of all imported emails, so the next Drive backup uploads them again. */
    @Transactional
    public int rebackup() {
        // One bulk update statement; the count is the number of rows it changed.
        int count = EmailEntity.update("backedUpAt = null where source = ?1", EmailEntity.Source.JIRA);
        audit.log("JIRA_REBACKUP", null, count + " emails");
        return count;
    }
}
