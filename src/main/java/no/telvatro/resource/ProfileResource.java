/*
 * The calling admin's own profile settings and browser push subscriptions. No request names a
 * user; each endpoint only checks that the needed body fields are present and hands them to
 * ProfileService.
 */
package no.telvatro.resource;

import jakarta.annotation.security.RolesAllowed;
import jakarta.inject.Inject;
import jakarta.ws.rs.BadRequestException;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PATCH;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import no.telvatro.entity.ProfileEntity;
import no.telvatro.service.ProfileService;

import java.util.Map;

@Path("/api/profile")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@RolesAllowed("invoice-inbox-admin")
public class ProfileResource {

    /**
     * emailReminders is a primitive boolean, so leaving it out of the JSON arrives as false, not
     * as the stored value.
     */
    public record ProfileUpdateRequest(String displayName, String email, boolean emailReminders) {
    }

    /**
     * Likewise, an absent hideSubmitForm arrives as false.
     */
    public record HideSubmitFormRequest(boolean hideSubmitForm) {
    }

    /** A browser's push subscription, as PushSubscription.toJSON() gives it. */
    public record PushSubscriptionRequest(String endpoint, Keys keys) {
        public record Keys(String p256dh, String auth) {
        }
    }

    public record PushUnsubscribeRequest(String endpoint) {
    }

    @Inject
    ProfileService profiles;

    @GET
    public ProfileEntity getProfile() {
        return profiles.get();
    }

    @PUT
    public ProfileEntity updateProfile(ProfileUpdateRequest request) {
        // PUT sends name, email and the reminders flag together; a missing body is a 400.
        if (request == null) {
            throw new BadRequestException("A body is required");
        }
        return profiles.update(request.displayName(), request.email(), request.emailReminders());
    }

    @PATCH
    public ProfileEntity patchProfile(HideSubmitFormRequest request) {
        if (request == null) {
            throw new BadRequestException("A body is required");
        }
        // This PATCH carries only the hide-submit-form flag.
        return profiles.hideSubmitForm(request.hideSubmitForm());
    }

    @GET
    @Path("vapid-public-key")
    public Map<String, String> getVapidPublicKey() {
        // The VAPID public key the browser passes when it subscribes to push.
        return Map.of("publicKey", profiles.vapidPublicKey());
    }

    @POST
    @Path("push-subscription")
    public void savePushSubscription(PushSubscriptionRequest request) {
        // A Web Push message needs the endpoint to address it and both keys to encrypt it, so a
        // subscription missing any of them is refused with 400 before it reaches the service.
        if (request == null || request.endpoint() == null || request.keys() == null
                || request.keys().p256dh() == null || request.keys().auth() == null) {
            throw new BadRequestException("endpoint, keys.p256dh and keys.auth are required");
        }
        profiles.subscribe(request.endpoint(), request.keys().p256dh(), request.keys().auth());
    }

    @DELETE
    @Path("push-subscription")
    public void deletePushSubscription(PushUnsubscribeRequest request) {
        if (request == null || request.endpoint() == null) {
            throw new BadRequestException("endpoint is required");
        }
        // The endpoint alone identifies which subscription is removed.
        profiles.unsubscribe(request.endpoint());
    }
}
