/*
 * A notification queued about one email, with copies of the email's subject and sender address and
 * the times it was queued and sent.
 */
package no.telvatro.entity;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;
import jakarta.persistence.*;

import java.time.OffsetDateTime;
import java.util.UUID;

@Entity
@Table(name = "pending_notification")
public class PendingNotificationEntity extends PanacheEntityBase {
    @Id
    @GeneratedValue
    public UUID id;
    public UUID emailId;
    public String emailSubject;
    public String emailFrom;
    public OffsetDateTime queuedAt;
    public OffsetDateTime sentAt;
}
