/*
 * One user's browser push subscription: the endpoint and the p256dh and auth keys the browser
 * gave, with the time it was saved.
 */
package no.telvatro.entity;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;
import jakarta.persistence.*;

import java.time.OffsetDateTime;
import java.util.UUID;

@Entity
@Table(name = "push_subscription")
public class PushSubscriptionEntity extends PanacheEntityBase {
    @Id
    @GeneratedValue
    public UUID id;
    public String userSub;
    public String endpoint;
    public String p256dh;
    public String auth;
    public OffsetDateTime createdAt;
}
