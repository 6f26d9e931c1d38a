package no.telvatro.service;

import io.quarkus.security.identity.SecurityIdentity;
import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;
import jakarta.json.JsonString;
import org.eclipse.microprofile.jwt.JsonWebToken;

/** The caller of the current request, as its token names it. */
@RequestScoped
public class CurrentUser {

    @Inject
    SecurityIdentity identity;

    public boolean anonymous() {
        return identity.isAnonymous();
    }

    public String claim(String name) {
        Object value = identity.getPrincipal() instanceof JsonWebToken jwt ? jwt.getClaim(name) : null;
        return value instanceof JsonString json ? json.getString() : value == null ? null : value.toString();
    }

    public String sub() {
        String sub = claim("sub");
        return sub != null ? sub : identity.getPrincipal().getName();
    }

    /** The name an audit entry or a comment shows: "public" for a visitor. */
    public String name() {
        if (anonymous()) {
            return "public";
        }
        String name = claim("name");
        return name != null ? name : identity.getPrincipal().getName();
    }

    public String email() {
        return claim("email");
    }
}
