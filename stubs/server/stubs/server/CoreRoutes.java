package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Program B core's back ends: the venue hours service (GET venue/{venueId}/hours?days=&language=, the opening hours of
 * each area of the venue for that many days from today, from the venue's regular week in data/core/venue-hours.json),
 * and the device's anonymous sessions of the token service (POST auth/token with credentialType ANONYMOUS, or
 * REFRESH_TOKEN with one of those sessions' refresh tokens; GET auth/session answers the session whose access token the
 * X-token header carries). Sessions are kept in memory.
 */
public final class CoreRoutes {
    private static final JsonObject HOURS = JsonParser.parseString(StandInServer.data("core/venue-hours.json")).getAsJsonObject();
    /** The uuid of each session, by access token and by refresh token. */
    private static final Map<String, String> ACCESS = new ConcurrentHashMap<>();
    private static final Map<String, String> REFRESH = new ConcurrentHashMap<>();
    private static final AtomicInteger ISSUED = new AtomicInteger();

    private CoreRoutes() {
    }

    static void register(StandInServer server) {
        for (String venueId : HOURS.keySet()) {
            server.route("/venue/" + venueId + "/hours", CoreRoutes::hours);
        }
        server.route("/auth/", CoreRoutes::auth);
    }

    /** How many sessions the token service has issued or renewed. */
    public static int tokensIssued() {
        return ISSUED.get();
    }

    private static void hours(HttpExchange ex) throws IOException {
        String venueId = ex.getRequestURI().getPath().split("/")[2];
        Map<String, String> query = query(ex);
        int days = Integer.parseInt(query.getOrDefault("days", "7"));
        JsonArray areas = HOURS.getAsJsonObject(venueId).getAsJsonArray("areas");
        JsonArray out = new JsonArray();
        LocalDate date = LocalDate.now();
        for (int i = 0; i < days; i++, date = date.plusDays(1)) {
            JsonArray hours = new JsonArray();
            for (JsonElement a : areas) {
                JsonObject area = a.getAsJsonObject();
                JsonElement times = area.getAsJsonObject("week").get(date.getDayOfWeek().name());
                boolean open = times != null && !times.isJsonNull();
                JsonObject h = new JsonObject();
                h.addProperty("label", area.get("label").getAsString());
                h.addProperty("status", open ? "OPEN" : "CLOSED");
                h.addProperty("statusLabel", open ? "Open" : "Closed");
                h.addProperty("displaySchedule", open);
                h.addProperty("url", area.get("url").getAsString());
                JsonObject schedule = new JsonObject();
                String start = open ? times.getAsJsonArray().get(0).getAsString() : "00:00";
                String end = open ? times.getAsJsonArray().get(1).getAsString() : "00:00";
                schedule.addProperty("start", date + "T" + start + ":00");
                schedule.addProperty("end", date + "T" + end + ":00");
                h.add("schedule", schedule);
                hours.add(h);
            }
            JsonObject day = new JsonObject();
            day.addProperty("date", date.toString());
            day.add("hours", hours);
            out.add(day);
        }
        JsonObject body = new JsonObject();
        body.add("days", out);
        StandInServer.reply(ex, 200, body.toString());
    }

    private static void auth(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.equals("/auth/token") && ex.getRequestMethod().equals("POST")) {
            token(ex);
        } else if (path.equals("/auth/session")) {
            String header = ex.getRequestHeaders().getFirst("X-token");
            String uuid = header == null ? null : ACCESS.get(header.replaceFirst("^Bearer ", ""));
            if (uuid == null) {
                StandInServer.reply(ex, 401, "{\"message\":\"no session\"}");
            } else {
                StandInServer.reply(ex, 200, "{\"uuid\":\"" + uuid + "\"}");
            }
        } else {
            StandInServer.reply(ex, 404, "{\"message\":\"not found\"}");
        }
    }

    private static void token(HttpExchange ex) throws IOException {
        if (ex.getRequestHeaders().getFirst("Authorization") == null) {
            StandInServer.reply(ex, 401, "{\"message\":\"the app's credentials are missing\"}");
            return;
        }
        JsonObject body = JsonParser.parseString(StandInServer.body(ex)).getAsJsonObject();
        if (!answerToken(ex, body)) {
            StandInServer.reply(ex, 400, "{\"message\":\"invalid_grant\"}");
        }
    }

    /**
     * Answers a token request of the device's anonymous sessions (ANONYMOUS, or REFRESH_TOKEN with the refresh token
     * of such a session) and returns true; returns false, answering nothing, for any other grant. The account token
     * service hands such requests on to this.
     */
    public static boolean answerToken(HttpExchange ex, JsonObject body) throws IOException {
        String type = body.has("credentialType") ? body.get("credentialType").getAsString() : "";
        String uuid;
        if (type.equals("ANONYMOUS")) {
            uuid = UUID.randomUUID().toString();
        } else if (type.equals("REFRESH_TOKEN") && body.has("credential")
                && REFRESH.containsKey(body.get("credential").getAsString())) {
            uuid = REFRESH.remove(body.get("credential").getAsString());
        } else {
            return false;
        }
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        ACCESS.put(access, uuid);
        REFRESH.put(refresh, uuid);
        ISSUED.incrementAndGet();
        JsonObject out = new JsonObject();
        out.addProperty("access_token", access);
        out.addProperty("refresh_token", refresh);
        out.addProperty("token_type", "Bearer");
        out.addProperty("expires_in", 3600);
        out.addProperty("uuid", uuid);
        StandInServer.reply(ex, 200, out.toString());
        return true;
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> out = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                String[] kv = pair.split("=", 2);
                out.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return out;
    }
}
