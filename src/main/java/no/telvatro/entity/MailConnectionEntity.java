/*
 * The stored mailbox connection: the account, its OAuth tokens and their expiry, and the IMAP
 * polling progress that the fetch job resumes from.
 */
package no.telvatro.entity;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;
import jakarta.persistence.*;

import java.time.OffsetDateTime;
import java.util.UUID;

/** The connected mailbox; at most one row. */
@Entity
@Table(name = "mail_connection")
public class MailConnectionEntity extends PanacheEntityBase {
    @Id
    @GeneratedValue
    public UUID id;
    public String account;
    public String accessToken;
    public String refreshToken;
    public OffsetDateTime expiresAt;
    public OffsetDateTime connectedAt;
    /**
     * Highest IMAP UID already stored; the next poll asks for UIDs from lastUid + 1.
     */
    public long lastUid;
    public OffsetDateTime lastPolledAt;

    /**
     * Null means no mailbox is connected, which the schedulers and the settings status treat as
     * not connected.
     */
    public static MailConnectionEntity current() {
        return MailConnectionEntity.<MailConnectionEntity>findAll().firstResult();
    }
}
