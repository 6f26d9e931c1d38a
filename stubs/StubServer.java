// Stand-in for the outside services of invoice-inbox, for local runs and CI only: the OpenID Connect
// sign-in provider, the mailbox's OAuth2 provider, Google Drive v3 (upload and list), Jira REST v2
// (search and attachment download) and a web push service. JDK only: java stubs/StubServer.java
// Settings (environment): STUB_PORT (8180), STUB_DATA (stubs), APP_REDIRECT_PREFIX (http://localhost:8080/),
// MAIL_CLIENT_ID / MAIL_CLIENT_SECRET, JIRA_EMAIL / JIRA_API_TOKEN: the defaults of application.properties.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class StubServer {

    static final int PORT = Integer.parseInt(env("STUB_PORT", "8180"));
    static final String BASE = "http://localhost:" + PORT;
    static final String ISSUER = BASE + "/oidc";
    static final Path DATA = Path.of(env("STUB_DATA", "stubs"));
    static final String REDIRECT_PREFIX = env("APP_REDIRECT_PREFIX", "http://localhost:8080/");
    static final String MAIL_CLIENT_ID = env("MAIL_CLIENT_ID", "invoice-inbox-mail");
    static final String MAIL_CLIENT_SECRET = env("MAIL_CLIENT_SECRET", "stub-mail-secret");
    static final String JIRA_AUTH = "Basic " + b64((env("JIRA_EMAIL", "migrator@example.com") + ":"
            + env("JIRA_API_TOKEN", "stub-jira-token")).getBytes(StandardCharsets.UTF_8));

    static final SecureRandom RANDOM = new SecureRandom();
    static KeyPair keys;
    static final Properties USERS = new Properties();
    /** Pending authorization codes and refresh tokens: what each stands for. */
    static final Map<String, Map<String, String>> GRANTS = new ConcurrentHashMap<>();
    static final Set<String> MAIL_TOKENS = ConcurrentHashMap.newKeySet();
    static final List<Map<String, Object>> DRIVE_FILES = new ArrayList<>();
    static final List<Map<String, Object>> PUSHES = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keys = generator.generateKeyPair();
        try (InputStream in = Files.newInputStream(DATA.resolve("users.properties"))) {
            USERS.load(in);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(PORT), 0);
        server.createContext("/oidc", StubServer::oidc);
        server.createContext("/mail-oauth", StubServer::mailOAuth);
        server.createContext("/drive", StubServer::drive);
        server.createContext("/jira", StubServer::jira);
        server.createContext("/push", StubServer::push);
        server.start();
        System.out.println("Stand-ins listening on " + BASE);
    }

    // ---- sign-in provider (OpenID Connect, authorization code with PKCE, RS256 tokens) ----

    static void oidc(HttpExchange ex) throws IOException {
        ex.getResponseHeaders().add("Access-Control-Allow-Origin", "*");
        ex.getResponseHeaders().add("Access-Control-Allow-Headers", "Content-Type, Authorization");
        ex.getResponseHeaders().add("Access-Control-Allow-Methods", "GET, POST, OPTIONS");
        String path = ex.getRequestURI().getPath();
        Map<String, String> p = params(ex);
        switch (ex.getRequestMethod() + " " + path) {
            case "OPTIONS /oidc/token", "OPTIONS /oidc/.well-known/openid-configuration", "OPTIONS /oidc/jwks" -> send(ex, 204, null, "");
            case "GET /oidc/.well-known/openid-configuration" -> sendJson(ex, 200, Map.of("issuer", ISSUER,
                    "authorization_endpoint", ISSUER + "/authorize", "token_endpoint", ISSUER + "/token",
                    "jwks_uri", ISSUER + "/jwks", "response_types_supported", List.of("code"),
                    "subject_types_supported", List.of("public"), "id_token_signing_alg_values_supported", List.of("RS256"),
                    "code_challenge_methods_supported", List.of("S256")));
            case "GET /oidc/jwks" -> {
                RSAPublicKey key = (RSAPublicKey) keys.getPublic();
                sendJson(ex, 200, Map.of("keys", List.of(Map.of("kty", "RSA", "kid", "stub", "use", "sig", "alg", "RS256",
                        "n", b64(unsigned(key.getModulus())), "e", b64(unsigned(key.getPublicExponent()))))));
            }
            case "GET /oidc/authorize" -> {
                // Only a prefix of redirect_uri is checked here, while OpenID Connect requires it
                // to match a registered redirect URI exactly.
                if (!p.getOrDefault("redirect_uri", "").startsWith(REDIRECT_PREFIX) || !"S256".equals(p.get("code_challenge_method"))) {
                    send(ex, 400, "text/plain", "redirect_uri not allowed, or no S256 code challenge");
                    return;
                }
                StringBuilder html = new StringBuilder("<!DOCTYPE html><html><body style=\"font-family: sans-serif\">"
                        + "<h1>Sign in (stand-in)</h1><form method=\"post\"><label>User name <input name=\"username\" autofocus></label>");
                for (String name : List.of("client_id", "redirect_uri", "state", "code_challenge", "nonce")) {
                    html.append("<input type=\"hidden\" name=\"").append(name).append("\" value=\"")
                            .append(esc(p.getOrDefault(name, ""))).append("\">");
                }
                html.append(" <button>Sign in</button></form><p>Users: ").append(esc(String.join(", ", USERS.stringPropertyNames())))
                        .append("</p></body></html>");
                send(ex, 200, "text/html; charset=utf-8", html.toString());
            }
            case "POST /oidc/authorize" -> {
                // A listed user name alone signs in, with no password, unlike a real provider,
                // which authenticates the user.
                if (!USERS.containsKey(p.getOrDefault("username", "")) || !p.getOrDefault("redirect_uri", "").startsWith(REDIRECT_PREFIX)) {
                    send(ex, 400, "text/plain", "Unknown user or redirect_uri not allowed");
                    return;
                }
                String code = token();
                GRANTS.put(code, Map.of("user", p.get("username"), "client_id", p.get("client_id"),
                        "redirect_uri", p.get("redirect_uri"), "challenge", p.get("code_challenge"), "kind", "code"));
                redirect(ex, p.get("redirect_uri"), Map.of("code", code, "state", p.getOrDefault("state", "")));
            }
            case "POST /oidc/token" -> {
                Map<String, String> grant = "refresh_token".equals(p.get("grant_type"))
                        ? GRANTS.get(p.getOrDefault("refresh_token", "")) : GRANTS.remove(p.getOrDefault("code", ""));
                boolean ok = grant != null && switch (p.getOrDefault("grant_type", "")) {
                    case "authorization_code" -> "code".equals(grant.get("kind"))
                            && grant.get("redirect_uri").equals(p.get("redirect_uri"))
                            && grant.get("client_id").equals(p.get("client_id"))
                            && grant.get("challenge").equals(b64(sha256(p.getOrDefault("code_verifier", ""))));
                    // A refresh token is honoured whatever client_id comes with it, and it stays
                    // usable after each use because it is read with get and never removed; OAuth
                    // 2.0 binds a refresh token to the client it was issued to.
                    case "refresh_token" -> "refresh".equals(grant.get("kind"));
                    default -> false;
                };
                if (!ok) {
                    sendJson(ex, 400, Map.of("error", "invalid_grant"));
                    return;
                }
                String refresh = token();
                GRANTS.put(refresh, Map.of("user", grant.get("user"), "client_id", grant.get("client_id"), "kind", "refresh"));
                String jwt = jwt(grant.get("user"), grant.get("client_id"));
                sendJson(ex, 200, Map.of("access_token", jwt, "id_token", jwt, "refresh_token", refresh,
                        "token_type", "Bearer", "expires_in", 3600));
            }
            default -> send(ex, 404, "text/plain", "Not found");
        }
    }

    static String jwt(String user, String clientId) {
        String[] info = USERS.getProperty(user).split(",", -1);
        long now = System.currentTimeMillis() / 1000;
        List<String> groups = new ArrayList<>();
        for (String group : info.length > 2 ? info[2].trim().split("\\s+") : new String[0]) {
            if (!group.isEmpty()) {
                groups.add(group);
            }
        }
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("iss", ISSUER);
        claims.put("sub", "stub-" + user);
        claims.put("aud", clientId);
        claims.put("azp", clientId);
        claims.put("iat", now);
        claims.put("exp", now + 3600);
        claims.put("preferred_username", user);
        claims.put("name", info[0].trim());
        claims.put("email", info.length > 1 ? info[1].trim() : "");
        claims.put("groups", groups);
        String signed = b64(json(Map.of("alg", "RS256", "typ", "JWT", "kid", "stub")).getBytes(StandardCharsets.UTF_8))
                + "." + b64(json(claims).getBytes(StandardCharsets.UTF_8));
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(keys.getPrivate());
            signature.update(signed.getBytes(StandardCharsets.US_ASCII));
            return signed + "." + b64(signature.sign());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the mailbox's OAuth2 provider (consent, code and refresh grants, client secret checked) ----

    static void mailOAuth(HttpExchange ex) throws IOException {
        Map<String, String> p = params(ex);
        switch (ex.getRequestMethod() + " " + ex.getRequestURI().getPath()) {
            case "GET /mail-oauth/authorize" -> {
                if (!MAIL_CLIENT_ID.equals(p.get("client_id")) || !p.getOrDefault("redirect_uri", "").startsWith(REDIRECT_PREFIX)) {
                    send(ex, 400, "text/plain", "Unknown client or redirect_uri not allowed");
                    return;
                }
                StringBuilder html = new StringBuilder("<!DOCTYPE html><html><body style=\"font-family: sans-serif\">"
                        + "<h1>Mailbox access (stand-in)</h1><p>invoice-inbox asks for: " + esc(p.getOrDefault("scope", ""))
                        + "</p><form method=\"post\">");
                for (String name : List.of("redirect_uri", "state")) {
                    html.append("<input type=\"hidden\" name=\"").append(name).append("\" value=\"")
                            .append(esc(p.getOrDefault(name, ""))).append("\">");
                }
                html.append("<button name=\"decision\" value=\"allow\">Allow</button> <button name=\"decision\" value=\"deny\">Deny</button></form></body></html>");
                send(ex, 200, "text/html; charset=utf-8", html.toString());
            }
            case "POST /mail-oauth/authorize" -> {
                if (!p.getOrDefault("redirect_uri", "").startsWith(REDIRECT_PREFIX)) {
                    send(ex, 400, "text/plain", "redirect_uri not allowed");
                } else if (!"allow".equals(p.get("decision"))) {
                    redirect(ex, p.get("redirect_uri"), Map.of("error", "access_denied", "state", p.getOrDefault("state", "")));
                } else {
                    String code = token();
                    GRANTS.put(code, Map.of("kind", "mail-code", "redirect_uri", p.get("redirect_uri")));
                    redirect(ex, p.get("redirect_uri"), Map.of("code", code, "state", p.getOrDefault("state", "")));
                }
            }
            case "POST /mail-oauth/token" -> {
                // The client secret is read only from the form body; OAuth 2.0 requires servers to
                // accept it through HTTP Basic authentication too, which this stub answers with
                // invalid_client.
                if (!MAIL_CLIENT_ID.equals(p.get("client_id")) || !MAIL_CLIENT_SECRET.equals(p.get("client_secret"))) {
                    sendJson(ex, 401, Map.of("error", "invalid_client"));
                    return;
                }
                Map<String, String> grant = "refresh_token".equals(p.get("grant_type"))
                        ? GRANTS.get(p.getOrDefault("refresh_token", "")) : GRANTS.remove(p.getOrDefault("code", ""));
                boolean ok = grant != null && switch (p.getOrDefault("grant_type", "")) {
                    case "authorization_code" -> "mail-code".equals(grant.get("kind")) && grant.get("redirect_uri").equals(p.get("redirect_uri"));
                    case "refresh_token" -> "mail-refresh".equals(grant.get("kind"));
                    default -> false;
                };
                if (!ok) {
                    sendJson(ex, 400, Map.of("error", "invalid_grant"));
                    return;
                }
                String access = token();
                MAIL_TOKENS.add(access);
                Map<String, Object> answer = new LinkedHashMap<>(Map.of("access_token", access, "token_type", "Bearer", "expires_in", 3600));
                if (!"refresh_token".equals(p.get("grant_type"))) {
                    String refresh = token();
                    GRANTS.put(refresh, Map.of("kind", "mail-refresh"));
                    answer.put("refresh_token", refresh);
                }
                sendJson(ex, 200, answer);
            }
            default -> send(ex, 404, "text/plain", "Not found");
        }
    }

    // ---- Google Drive v3: multipart upload and list, bearer token checked ----

    static void drive(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || !MAIL_TOKENS.contains(auth.substring(7))) {
            sendJson(ex, 401, Map.of("error", Map.of("code", 401, "message", "Invalid Credentials")));
            return;
        }
        String path = ex.getRequestURI().getPath();
        if (ex.getRequestMethod().equals("GET") && path.equals("/drive/drive/v3/files")) {
            synchronized (DRIVE_FILES) {
                // Any q, pageSize or pageToken parameter is ignored, so every uploaded file comes
                // back in one page with no nextPageToken, whereas Drive v3 filters the list by q
                // and pages it.
                sendJson(ex, 200, Map.of("files", DRIVE_FILES));
            }
        } else if (ex.getRequestMethod().equals("POST") && path.equals("/drive/upload/drive/v3/files")
                && "multipart".equals(params(ex).get("uploadType"))) {
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
            byte[] body = ex.getRequestBody().readAllBytes();
            List<byte[]> parts = boundary.find() ? parts(body, boundary.group(1)) : List.of();
            if (parts.size() != 2) {
                sendJson(ex, 400, Map.of("error", Map.of("code", 400, "message", "Expected metadata and media parts")));
                return;
            }
            String metadata = new String(parts.get(0), StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("\"name\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(metadata);
            Matcher parent = Pattern.compile("\"parents\"\\s*:\\s*\\[\\s*\"([^\"]*)\"").matcher(metadata);
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("id", token());
            file.put("name", name.find() ? name.group(1) : "Untitled");
            file.put("parents", parent.find() ? List.of(parent.group(1)) : List.of());
            // The size goes out as a JSON number, while Drive v3 writes file sizes as strings; no
            // kind or mimeType is returned either, though Drive v3 includes both by default.
            file.put("size", parts.get(1).length);
            synchronized (DRIVE_FILES) {
                DRIVE_FILES.add(file);
            }
            sendJson(ex, 200, file);
        } else {
            send(ex, 404, "text/plain", "Not found");
        }
    }

    /** The bodies of a multipart message, each without its part headers. */
    static List<byte[]> parts(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        List<byte[]> parts = new ArrayList<>();
        String[] pieces = text.split(Pattern.quote("--" + boundary));
        for (int i = 1; i < pieces.length; i++) {
            if (pieces[i].startsWith("--")) {
                break;
            }
            int start = pieces[i].indexOf("\r\n\r\n");
            String content = pieces[i].substring(start + 4, pieces[i].length() - (pieces[i].endsWith("\r\n") ? 2 : 0));
            parts.add(content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    // ---- Jira REST v2: search by project with paging, attachment download, basic auth checked ----

    static void jira(HttpExchange ex) throws IOException {
        if (!JIRA_AUTH.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
            sendJson(ex, 401, Map.of("errorMessages", List.of("Authentication required")));
            return;
        }
        String path = ex.getRequestURI().getPath();
        Map<String, String> p = params(ex);
        if (path.equals("/jira/rest/api/2/search")) {
            // Only the project key is read from the JQL, and the rest of the query, such as other
            // clauses or ORDER BY, is ignored; issues come back in file-name order rather than as
            // Jira would sort them.
            Matcher project = Pattern.compile("project\\s*=\\s*\"?(\\w+)").matcher(p.getOrDefault("jql", ""));
            Path dir = DATA.resolve("jira").resolve(project.find() ? project.group(1).toUpperCase() : "-");
            List<Path> issues = new ArrayList<>();
            if (Files.isDirectory(dir)) {
                try (Stream<Path> files = Files.list(dir)) {
                    files.filter(f -> f.toString().endsWith(".json")).sorted().forEach(issues::add);
                }
            }
            int startAt = Integer.parseInt(p.getOrDefault("startAt", "0"));
            int max = Integer.parseInt(p.getOrDefault("maxResults", "50"));
            StringBuilder page = new StringBuilder("{\"startAt\":" + startAt + ",\"maxResults\":" + max + ",\"total\":"
                    + issues.size() + ",\"issues\":[");
            for (int i = startAt; i < Math.min(issues.size(), startAt + max); i++) {
                page.append(i > startAt ? "," : "").append(Files.readString(issues.get(i)));
            }
            send(ex, 200, "application/json", page.append("]}").toString());
        } else if (path.startsWith("/jira/rest/api/2/attachment/content/")) {
            // The attachment bytes are sent straight back with 200, whereas Jira Cloud by default
            // answers this path with a 303 redirect to the content.
            Path file = DATA.resolve("jira/attachments").resolve(path.substring(path.lastIndexOf('/') + 1).replaceAll("\\W", ""));
            if (Files.isRegularFile(file)) {
                ex.getResponseHeaders().add("Content-Type", "application/octet-stream");
                byte[] data = Files.readAllBytes(file);
                ex.sendResponseHeaders(200, data.length);
                ex.getResponseBody().write(data);
                ex.close();
            } else {
                sendJson(ex, 404, Map.of("errorMessages", List.of("No attachment")));
            }
        } else {
            send(ex, 404, "text/plain", "Not found");
        }
    }

    // ---- web push service: accepts and keeps pushes at /push/{id}, lists them at GET /push ----

    static void push(HttpExchange ex) throws IOException {
        if (ex.getRequestMethod().equals("GET")) {
            synchronized (PUSHES) {
                sendJson(ex, 200, PUSHES);
            }
            return;
        }
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("endpoint", BASE + ex.getRequestURI().getPath());
        for (String header : List.of("Authorization", "Content-Encoding", "TTL", "Urgency")) {
            message.put(header, String.valueOf(ex.getRequestHeaders().getFirst(header)));
        }
        message.put("body", Base64.getEncoder().encodeToString(ex.getRequestBody().readAllBytes()));
        synchronized (PUSHES) {
            PUSHES.add(message);
        }
        // The push is kept without any check of its Authorization or encryption headers, and the
        // 201 carries no Location header, which RFC 8030 requires a push service to send.
        send(ex, 201, "text/plain", "");
    }

    // ---- helpers ----

    static String env(String name, String fallback) {
        String value = System.getenv(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String form = type != null && type.startsWith("application/x-www-form-urlencoded")
                ? new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) : "";
        for (String pair : ((query == null ? "" : query) + "&" + form).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return p;
    }

    static void redirect(HttpExchange ex, String uri, Map<String, String> params) throws IOException {
        StringBuilder location = new StringBuilder(uri).append(uri.contains("?") ? '&' : '?');
        params.forEach((k, v) -> location.append(k).append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8)).append('&'));
        ex.getResponseHeaders().add("Location", location.substring(0, location.length() - 1));
        send(ex, 302, null, "");
    }

    static void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json", json(body));
    }

    static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        if (type != null) {
            ex.getResponseHeaders().add("Content-Type", type);
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            ex.getResponseBody().write(bytes);
        }
        ex.close();
    }

    static String json(Object value) {
        if (value instanceof Map<?, ?> map) {
            StringBuilder out = new StringBuilder("{");
            map.forEach((k, v) -> out.append(out.length() > 1 ? "," : "").append(json(k.toString())).append(':').append(json(v)));
            return out.append('}').toString();
        }
        if (value instanceof Collection<?> list) {
            StringBuilder out = new StringBuilder("[");
            list.forEach(v -> out.append(out.length() > 1 ? "," : "").append(json(v)));
            return out.append(']').toString();
        }
        if (value instanceof Number || value instanceof Boolean) {
            return value.toString();
        }
        StringBuilder out = new StringBuilder("\"");
        for (char c : String.valueOf(value).toCharArray()) {
            out.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        }
        return out.append('"').toString();
    }

    static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String token() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        return b64(bytes);
    }

    static String b64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        return bytes[0] == 0 ? java.util.Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.US_ASCII));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
