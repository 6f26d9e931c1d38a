/*
 * A comment on one email, tied to it by emailId, with the author's sub and display name kept
 * beside the text and its creation and edit times.
 */
package no.telvatro.entity;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;
import jakarta.persistence.*;

import java.time.OffsetDateTime;
import java.util.UUID;

@Entity
@Table(name = "email_comment")
public class CommentEntity extends PanacheEntityBase {
    @Id
    @GeneratedValue
    public UUID id;
    public UUID emailId;
    public String authorSub;
    public String authorName;
    public String text;
    public OffsetDateTime createdAt;
    public OffsetDateTime updatedAt;
}
