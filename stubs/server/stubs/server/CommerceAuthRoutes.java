package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Program A's commerce platform token service (OAuth 2, form-encoded bodies): POST
 * /oauth/{project}/anonymous/token (grant_type=client_credentials) opens an anonymous session and answers its access
 * and refresh tokens; POST /oauth/token (grant_type=refresh_token) gives a new access token for a refresh token that it
 * issued, and answers 400 invalid_grant for any other. Sessions are kept in memory. Program A's account migration,
 * POST /account/migrate with the signed-in account's bearer token: the account is moved over from the old sign-in on
 * its first check (200), after that there is nothing left to migrate (404). A token lives two days unless a test sets
 * another lifetime ({@link #setTokenLifetime}).
 */
public final class CommerceAuthRoutes {
    private static volatile long expiresIn = 172800;
    private static final Map<String, String> REFRESH_TOKENS = new HashMap<>();
    private static final Set<String> MIGRATED = ConcurrentHashMap.newKeySet();

    private CommerceAuthRoutes() {
    }

    /** The lifetime, in seconds, of the access tokens given from now on. */
    public static void setTokenLifetime(long seconds) {
        expiresIn = seconds;
    }

    static void register(StandInServer server) {
        server.route("/oauth/", CommerceAuthRoutes::token);
        server.route("/account/migrate", CommerceAuthRoutes::migrate);
    }

    private static void migrate(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) {
            StandInServer.reply(ex, 401, "{\"error\":\"no token\"}");
        } else if (MIGRATED.add(auth.substring(7))) {
            StandInServer.reply(ex, 200, "{\"migrated\":true}");
        } else {
            StandInServer.reply(ex, 404, "{\"error\":\"nothing to migrate\"}");
        }
    }

    private static void token(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            StandInServer.reply(ex, 405, "{\"error\":\"POST only\"}");
            return;
        }
        Map<String, String> form = form(StandInServer.body(ex));
        String path = ex.getRequestURI().getPath();
        JsonObject answer = new JsonObject();
        synchronized (REFRESH_TOKENS) {
            if (path.endsWith("/anonymous/token") && "client_credentials".equals(form.get("grant_type"))) {
                String session = UUID.randomUUID().toString();
                String refresh = "refresh-" + UUID.randomUUID();
                REFRESH_TOKENS.put(refresh, session);
                answer.addProperty("refresh_token", refresh);
                answer.addProperty("scope", form.getOrDefault("scope", ""));
            } else if (path.equals("/oauth/token") && "refresh_token".equals(form.get("grant_type"))) {
                if (!REFRESH_TOKENS.containsKey(form.get("refresh_token"))) {
                    StandInServer.reply(ex, 400, "{\"statusCode\":400,\"error\":\"invalid_grant\","
                            + "\"message\":\"The refresh token was not found. It may have expired.\"}");
                    return;
                }
            } else {
                StandInServer.reply(ex, 400, "{\"statusCode\":400,\"error\":\"unsupported_grant_type\"}");
                return;
            }
        }
        answer.addProperty("access_token", "access-" + UUID.randomUUID());
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("expires_in", expiresIn);
        StandInServer.reply(ex, 200, answer.toString());
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
