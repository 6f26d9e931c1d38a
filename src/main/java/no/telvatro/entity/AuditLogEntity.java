/*
 * An audit entry: which actor did which action and when, with free-text details; emailId stays
 * null when the action concerns no email, as with a mailbox disconnect.
 */
package no.telvatro.entity;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;
import jakarta.persistence.*;

import java.time.OffsetDateTime;
import java.util.UUID;

@Entity
@Table(name = "audit_log")
public class AuditLogEntity extends PanacheEntityBase {
    @Id
    @GeneratedValue
    public UUID id;
    public OffsetDateTime createdAt;
    public String actor;
    public String action;
    public UUID emailId;
    public String details;
}
