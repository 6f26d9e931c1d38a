/*
 * Per-user settings keyed by the user's sub: display name, contact address, whether to get
 * reminder emails and whether to hide the submit form.
 */
package no.telvatro.entity;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;
import jakarta.persistence.*;

@Entity
@Table(name = "profile")
public class ProfileEntity extends PanacheEntityBase {
    /** The user's sub. */
    @Id
    public String id;
    public String displayName;
    public String email;
    public boolean emailReminders;
    public boolean hideSubmitForm;
}
