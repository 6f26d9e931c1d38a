/*
 * Finishes the mailbox OAuth consent: the provider redirects here with code and state,
 * MailOAuthService.connect turns them into a connection, and the answer is a small HTML page. The
 * page shows the result, reports it by postMessage to the window that opened it, then closes
 * itself. Any runtime failure becomes a 400 page carrying the exception's message.
 */
package no.telvatro.resource;

import jakarta.annotation.security.PermitAll;
import jakarta.inject.Inject;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import no.telvatro.service.MailOAuthService;
import org.jboss.logging.Logger;

/** Where the mailbox provider sends the admin back after the consent. */
@Path("/oauth2/callback")
@PermitAll
public class OAuth2CallbackResource {

    private static final Logger LOG = Logger.getLogger(OAuth2CallbackResource.class);

    @Inject
    MailOAuthService oauth;

    @GET
    @Produces(MediaType.TEXT_HTML)
    public Response callback(@QueryParam("code") String code, @QueryParam("state") String state) {
        try {
            String account = oauth.connect(code, state).account;
            return Response.ok(page("Mailbox connected", "Connected " + account + ". You can close this window.", true)).build();
        } catch (RuntimeException e) {
            LOG.warnf("Mailbox connection failed: %s", e.getMessage());
            return Response.status(Response.Status.BAD_REQUEST)
                    .entity(page("Mailbox not connected", e.getMessage(), false)).build();
        }
    }

    /** A page that tells the window that opened it how the connection went, then closes. */
    static String page(String title, String message, boolean success) {
        // Every interpolated text is HTML-escaped, and the message is also embedded in the script
        // as a JSON literal. postMessage targets window.location.origin, so only an opener on this
        // app's own origin receives the result; without an opener the page stays open.
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escHtml(title) + "</title></head>"
                + "<body style=\"font-family: sans-serif\"><h1>" + escHtml(title) + "</h1><p>" + escHtml(message) + "</p>"
                + "<script>if (window.opener) { window.opener.postMessage({type: 'mail-connection', success: " + success
                + ", message: " + jsonStr(message) + "}, window.location.origin); setTimeout(() => window.close(), 1500); }"
                + "</script></body></html>";
    }

    static String escHtml(String text) {
        // null gives an empty string; & is replaced first so that the entities added afterwards
        // are not escaped a second time.
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    /** A JSON string literal that is safe inside a script element. */
    static String jsonStr(String text) {
        if (text == null) {
            // null becomes the JavaScript literal null, not the string "null".
            return "null";
        }
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            switch (c) {
                case '"' -> out.append("\\\"");
                case '\\' -> out.append("\\\\");
                case '\n' -> out.append("\\n");
                case '\r' -> out.append("\\r");
                default -> out.append(c < 0x20 || c == '<' || c == '>' || c == '&' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            }
        }
        return out.append('"').toString();
    }
}
