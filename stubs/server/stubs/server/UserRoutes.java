package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for program B's account back end (the user module's v2/accounts API and the token service's auth/token):
 * keeps accounts, their profiles, sessions and one-time codes in memory. A one-time code is "mailed" by putting it in
 * the outbox that {@link #mailedCode(String)} reads, as a mail server would hold it for the account's owner.
 */
public final class UserRoutes {
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] PROFILE_FIELDS = {"birthDayOfMonth", "birthMonth", "birthYear", "dateOfBirth",
            "firstName", "lastName", "phoneNumber", "picture", "favoriteStoreId", "salesCode"};

    /** The identity service's setting (set from its console): only verified accounts may sign in with a password. */
    private static volatile boolean verifiedSignInOnly;

    /** The codes mailed to each e-mail, as the mail server holds them. */
    private static final Map<String, String> OUTBOX = new ConcurrentHashMap<>();

    /** The e-mail of each access and refresh token (random, so one map serves every server of a run). */
    private static final Map<String, String> SESSIONS = new ConcurrentHashMap<>();

    /** This server's accounts by e-mail. */
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();

    private static final class Account {
        String uuid = UUID.randomUUID().toString();
        String email;
        String password;
        boolean verified;
        boolean optInMarketing;
        final Map<String, String> profile = new ConcurrentHashMap<>();
    }

    private UserRoutes() {
    }

    static void register(StandInServer server) {
        UserRoutes routes = new UserRoutes();
        // program B's settings name the identity back end under identity/ (IDENTITY_BASE_URL)
        for (String prefix : new String[] {"", "/identity"}) {
            server.route(prefix + "/v2/accounts", routes::accounts);
            server.route(prefix + "/v1/accounts", routes::retrieveAccount);
            server.route(prefix + "/auth/token", routes::token);
        }
    }

    /** Turns the identity service's "verified accounts only" sign-in setting on or off. */
    public static void setVerifiedSignInOnly(boolean on) {
        verifiedSignInOnly = on;
    }

    /** The last one-time code mailed to this e-mail, or null. */
    public static String mailedCode(String email) {
        return OUTBOX.get(email);
    }

    private void accounts(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String[] path = ex.getRequestURI().getRawPath().replaceFirst("^(/identity)?/v2/accounts/?", "").split("/");
        String target = path[0].isEmpty() ? null : URLDecoder.decode(path[0], StandardCharsets.UTF_8);
        String action = path.length > 1 ? path[1] : "";
        if (target == null && method.equals("POST")) {
            createAccount(ex);
            return;
        }
        Account account = "me".equals(target) ? signedIn(ex) : accounts.get(target == null ? "" : target);
        if (account == null) {
            if ("me".equals(target)) {
                StandInServer.reply(ex, 401, "{\"error\":\"unauthorized\",\"errorDetail\":\"Not signed in.\"}");
            } else {
                error(ex, 404, "ERROR_NON_EXISTENT_ACCOUNT_NAME", "No account with this e-mail.");
            }
            return;
        }
        switch (method + " " + action) {
            case "GET ":
                StandInServer.reply(ex, 200, me(account));
                break;
            case "PUT profile":
                updateProfile(account, JsonParser.parseString(StandInServer.body(ex)).getAsJsonObject());
                StandInServer.reply(ex, 200, "");
                break;
            case "POST oneTimePassword":
                String code = String.format("%06d", RANDOM.nextInt(1_000_000));
                OUTBOX.put(account.email, code);
                StandInServer.reply(ex, 200, "");
                break;
            case "POST password":
                changePassword(ex, account, JsonParser.parseString(StandInServer.body(ex)).getAsJsonObject());
                break;
            case "POST verification":
                String otp = text(JsonParser.parseString(StandInServer.body(ex)).getAsJsonObject(), "otp");
                if (!useCode(account, otp)) {
                    error(ex, 400, "INCORRECT_OTP", "The code is not correct.");
                    return;
                }
                account.verified = true;
                StandInServer.reply(ex, 200, session(account));
                break;
            default:
                StandInServer.reply(ex, 404, "");
        }
    }

    private void createAccount(HttpExchange ex) throws IOException {
        JsonObject body = JsonParser.parseString(StandInServer.body(ex)).getAsJsonObject();
        String email = text(body, "accountId");
        String password = text(body, "credential");
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            error(ex, 400, "INVALID_REQUEST", "An e-mail and a password are required.");
            return;
        }
        Account account = new Account();
        account.email = email;
        account.password = password;
        if (accounts.putIfAbsent(email, account) != null) {
            error(ex, 409, "ACCOUNT_ALREADY_EXISTS", "An account with this e-mail already exists.");
            return;
        }
        if (body.get("profile") != null && body.get("profile").isJsonObject()) {
            updateProfile(account, body.getAsJsonObject("profile"));
        }
        if (text(body, "dateOfBirth") != null) {
            account.profile.put("dateOfBirth", text(body, "dateOfBirth"));
        }
        OUTBOX.put(email, String.format("%06d", RANDOM.nextInt(1_000_000)));
        StandInServer.reply(ex, 201, session(account));
    }

    private void changePassword(HttpExchange ex, Account account, JsonObject body) throws IOException {
        String newPassword = text(body, "newCredential");
        String otp = text(body, "otp");
        if (newPassword == null || newPassword.isEmpty()) {
            error(ex, 400, "INVALID_REQUEST", "A new password is required.");
        } else if (otp != null ? !useCode(account, otp) : !account.password.equals(text(body, "existingCredential"))) {
            if (otp != null) {
                error(ex, 400, "INCORRECT_OTP", "The code is not correct.");
            } else {
                error(ex, 400, "INCORRECT_CREDENTIALS", "The current password is not correct.");
            }
        } else {
            account.password = newPassword;
            StandInServer.reply(ex, 200, "");
        }
    }

    private void retrieveAccount(HttpExchange ex) throws IOException {
        String uuid = ex.getRequestURI().getPath().replaceFirst("^(/identity)?/v1/accounts/?", "");
        for (Account account : accounts.values()) {
            if (account.uuid.equals(uuid)) {
                JsonObject out = new JsonObject();
                out.addProperty("uuid", account.uuid);
                out.addProperty("name", account.email);
                out.addProperty("nameType", "EMAIL");
                out.addProperty("status", account.verified ? "ACTIVE" : "PENDING");
                StandInServer.reply(ex, 200, out.toString());
                return;
            }
        }
        error(ex, 404, "ERROR_NON_EXISTENT_ACCOUNT_NAME", "No such account.");
    }

    /** The token service: a password or a refresh token for a new session. */
    private void token(HttpExchange ex) throws IOException {
        JsonObject body = JsonParser.parseString(StandInServer.body(ex)).getAsJsonObject();
        String type = text(body, "credentialType");
        String credential = text(body, "credential");
        Account account = null;
        if ("REFRESH_TOKEN".equals(type)) {
            String email = credential == null ? null : SESSIONS.get(credential);
            account = email == null ? null : accounts.get(email);
        } else if ("CREDENTIAL".equals(type)) {
            Account found = accounts.get(String.valueOf(text(body, "accountId")));
            account = found != null && found.password.equals(credential) ? found : null;
            if (account != null && verifiedSignInOnly && !account.verified) {
                JsonObject out = new JsonObject();
                out.addProperty("error", "invalid_grant");
                out.addProperty("error_description", "UNVERIFIED_ACCOUNT");
                out.addProperty("errorDetail", "Verify your account with the code that was sent to your e-mail.");
                StandInServer.reply(ex, 400, out.toString());
                return;
            }
        }
        if (account == null && CoreRoutes.answerToken(ex, body)) {
            return;
        }
        if (account == null) {
            JsonObject out = new JsonObject();
            out.addProperty("error", "invalid_grant");
            out.addProperty("error_description", "INCORRECT_CREDENTIALS");
            out.addProperty("errorDetail", "INCORRECT_CREDENTIALS");
            StandInServer.reply(ex, 400, out.toString());
            return;
        }
        JsonObject session = JsonParser.parseString(session(account)).getAsJsonObject();
        JsonObject out = new JsonObject();
        out.addProperty("access_token", session.get("accessToken").getAsString());
        out.addProperty("refresh_token", session.get("refreshToken").getAsString());
        out.addProperty("token_type", "Bearer");
        out.addProperty("expires_in", 3600);
        out.addProperty("email", account.email);
        out.addProperty("uuid", account.uuid);
        StandInServer.reply(ex, 200, out.toString());
    }

    private Account signedIn(HttpExchange ex) {
        String email = accountOf(ex);
        return email == null ? null : accounts.get(email);
    }

    /** The e-mail of the account whose session a request carries, or null (no session, or a device's anonymous one). */
    static String accountOf(HttpExchange ex) {
        // the program's request interceptor sends the session in X-token (Authorization holds its app credentials)
        String auth = ex.getRequestHeaders().getFirst("X-token");
        if (auth == null) {
            auth = ex.getRequestHeaders().getFirst("Authorization");
        }
        return auth == null ? null : SESSIONS.get(auth.replaceFirst("(?i)^bearer\\s+", ""));
    }

    private String session(Account account) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        SESSIONS.put(access, account.email);
        SESSIONS.put(refresh, account.email);
        JsonObject out = new JsonObject();
        out.addProperty("uuid", account.uuid);
        out.addProperty("accessToken", access);
        out.addProperty("refreshToken", refresh);
        out.addProperty("accountId", account.email);
        return out.toString();
    }

    private String me(Account account) {
        JsonObject profile = new JsonObject();
        profile.add("uuid", value(account.uuid));
        profile.add("email", value(account.email));
        for (Map.Entry<String, String> field : account.profile.entrySet()) {
            profile.add(field.getKey(), value(field.getValue()));
        }
        JsonObject out = new JsonObject();
        out.add("profile", profile);
        out.addProperty("credentialType", "CREDENTIAL");
        return GSON.toJson(out);
    }

    private static void updateProfile(Account account, JsonObject request) {
        for (String field : PROFILE_FIELDS) {
            if (request.has(field)) {
                String value = text(request, field);
                if (value == null) {
                    account.profile.remove(field);
                } else {
                    account.profile.put(field, value);
                }
            }
        }
        if (request.has("optInMarketing") && !request.get("optInMarketing").isJsonNull()) {
            account.optInMarketing = request.get("optInMarketing").getAsBoolean();
        }
    }

    /** A code is good once: the one last mailed to the account. */
    private static boolean useCode(Account account, String otp) {
        return otp != null && OUTBOX.remove(account.email, otp);
    }

    private static JsonObject value(String value) {
        JsonObject out = new JsonObject();
        out.addProperty("value", value);
        return out;
    }

    private static String text(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static void error(HttpExchange ex, int code, String errorType, String message) throws IOException {
        JsonObject out = new JsonObject();
        out.addProperty("errorType", errorType);
        out.addProperty("message", message);
        StandInServer.reply(ex, code, out.toString());
    }
}
