/*
 * Writes audit entries and pages through them, newest first. The shorter log takes the actor from
 * the request's CurrentUser, while the longer one takes the actor as given, as with SYSTEM. list
 * returns one page of entries together with the total count of all matches.
 */
package no.telvatro.service;

import io.quarkus.panache.common.Page;
import io.quarkus.panache.common.Sort;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.transaction.Transactional;
import no.telvatro.entity.AuditLogEntity;

import java.time.OffsetDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

@ApplicationScoped
public class AuditService {

    /**
     * Actor name passed to the four-argument log when an entry is not attributed to the request's
     * caller.
     */
    public static final String SYSTEM = "system";

    @Inject
    CurrentUser user;

    /** An entry by the caller of the current request. */
    public void log(String action, UUID emailId, String details) {
        log(user.name(), action, emailId, details);
    }

    /**
     * emailId may be null for entries not about one email, as the Jira migration and the due-date
     * backfill pass.
     */
    @Transactional
    public void log(String actor, String action, UUID emailId, String details) {
        AuditLogEntity entry = new AuditLogEntity();
        entry.createdAt = OffsetDateTime.now();
        entry.actor = actor;
        entry.action = action;
        entry.emailId = emailId;
        entry.details = details;
        entry.persist();
    }

    public Map<String, Object> list(int page, int size, String action, String actor) {
        // "1 = 1" lets each optional filter be appended as " and ..." whichever of them are
        // present.
        StringBuilder query = new StringBuilder("1 = 1");
        Map<String, Object> params = new HashMap<>();
        if (action != null && !action.isBlank()) {
            query.append(" and action = :action");
            params.put("action", action);
        }
        if (actor != null && !actor.isBlank()) {
            query.append(" and actor = :actor");
            params.put("actor", actor);
        }
        var found = AuditLogEntity.find(query.toString(), Sort.descending("createdAt"), params);
        // page is a zero-based Page index, and total counts every match rather than only this
        // page.
        return Map.of("items", found.page(Page.of(page, size)).list(), "total", found.count(), "page", page, "size", size);
    }
}
