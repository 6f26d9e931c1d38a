package no.telvatro.entity;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;
import jakarta.persistence.*;
import org.hibernate.annotations.DynamicUpdate;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.List;
import java.util.UUID;

/** Updates write only the changed columns, so a long backup keeps what others commit meanwhile. */
@Entity
@DynamicUpdate
@Table(name = "email")
public class EmailEntity extends PanacheEntityBase {
    public enum Status { NEW, IN_PROGRESS, PAID, ARCHIVED }
    public enum Source { EMAIL, PUBLIC, JIRA }

    @Id
    @GeneratedValue
    public UUID id;
    public String messageId;
    public String fromAddress;
    public String subject;
    public String body;
    public OffsetDateTime receivedAt;
    @Enumerated(EnumType.STRING)
    public Status status;
    public LocalDate dueDate;
    public String kidNumber;
    public String accountNumber;
    @Enumerated(EnumType.STRING)
    public Source source;
    public String jiraKey;
    public OffsetDateTime backedUpAt;

    /** The attachments' metadata, filled for an email's detail. */
    @Transient
    public List<AttachmentEntity> attachments;
}
