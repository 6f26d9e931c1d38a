/*
 * A file attached to an email, stored as one row together with its bytes; emailId refers to the
 * email by plain value rather than through a mapped association.
 */
package no.telvatro.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import io.quarkus.hibernate.orm.panache.PanacheEntityBase;
import jakarta.persistence.*;

import java.time.OffsetDateTime;
import java.util.UUID;

@Entity
@Table(name = "attachment")
public class AttachmentEntity extends PanacheEntityBase {
    @Id
    @GeneratedValue
    public UUID id;
    public UUID emailId;
    public String fileName;
    public String contentType;
    public long size;
    /**
     * Left out of JSON, so attachment lists and email details carry only the metadata.
     */
    @JsonIgnore
    @Basic(fetch = FetchType.LAZY)
    public byte[] data;
    public String extractedText;
    public OffsetDateTime extractedAt;
}
