package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Program B's screen-flow back end (the user-preferences questionnaire): GET
 * v1/customers/{customerId}/screenflows/{flowKey} (the brand's flow) and
 * v1/customers/{customerId}/venues/{venueId}/screenflows/{flowKey} (a venue's flow), from
 * data/screenflows/{flowKey}.json, each tag carrying the caller's answers as its userTags; POST v1/usertags takes the
 * caller's answers, a list of {tagKey, tagValue, tagExpiration, venueId}: each (tagKey, venueId) named is replaced by
 * the posted values that are not null. The caller is the session of the X-token header; answers are kept in memory.
 */
public final class ScreenFlowRoutes {
    /** The answers of each session: "tagKey|venueId" to the chosen values. */
    private static final Map<String, Map<String, List<String>>> ANSWERS = new ConcurrentHashMap<>();

    private ScreenFlowRoutes() {
    }

    static void register(StandInServer server) {
        server.route("/v1/customers/", ScreenFlowRoutes::flow);
        server.route("/v1/usertags", ScreenFlowRoutes::postTags);
    }

    private static void flow(HttpExchange ex) throws IOException {
        // ["", "v1", "customers", customerId, ("venues", venueId,) "screenflows", flowKey]
        String[] path = ex.getRequestURI().getPath().split("/");
        boolean venue = path.length == 8 && path[4].equals("venues") && path[6].equals("screenflows");
        if (!venue && !(path.length == 6 && path[4].equals("screenflows"))) {
            StandInServer.reply(ex, 404, "{\"error\":\"no such route\"}");
            return;
        }
        JsonObject flows;
        try {
            flows = JsonParser.parseString(StandInServer.data("screenflows/" + path[path.length - 1] + ".json")).getAsJsonObject();
        } catch (IllegalArgumentException e) {
            StandInServer.reply(ex, 404, "{\"error\":\"no such flow\"}");
            return;
        }
        JsonObject flow = venue ? flows.getAsJsonObject("venues").getAsJsonObject(path[5]) : flows.getAsJsonObject("customer");
        if (flow == null) {
            StandInServer.reply(ex, 404, "{\"error\":\"no flow for this venue\"}");
            return;
        }
        flow.addProperty("customerId", path[3]);
        Map<String, List<String>> answers = ANSWERS.getOrDefault(session(ex), Map.of());
        for (JsonElement screen : flow.getAsJsonArray("screens")) {
            for (JsonElement t : screen.getAsJsonObject().getAsJsonArray("tags")) {
                JsonObject tag = t.getAsJsonObject();
                JsonElement venueId = tag.getAsJsonObject("tagDefinition").get("venueId");
                String key = tag.get("tagDefinitionKey").getAsString() + "|" + (venueId.isJsonNull() ? null : venueId.getAsString());
                JsonArray userTags = new JsonArray();
                for (String value : answers.getOrDefault(key, List.of())) {
                    JsonObject userTag = new JsonObject();
                    userTag.addProperty("tagValue", value);
                    userTags.add(userTag);
                }
                tag.add("userTags", userTags);
            }
        }
        StandInServer.reply(ex, 200, flow.toString());
    }

    private static void postTags(HttpExchange ex) throws IOException {
        if (!ex.getRequestMethod().equals("POST")) {
            StandInServer.reply(ex, 405, "{\"error\":\"POST only\"}");
            return;
        }
        Map<String, List<String>> answers = ANSWERS.computeIfAbsent(session(ex), s -> new ConcurrentHashMap<>());
        Map<String, List<String>> posted = new ConcurrentHashMap<>();
        for (JsonElement t : JsonParser.parseString(StandInServer.body(ex)).getAsJsonArray()) {
            JsonObject tag = t.getAsJsonObject();
            JsonElement venueId = tag.get("venueId");
            String key = tag.get("tagKey").getAsString() + "|" + (venueId == null || venueId.isJsonNull() ? null : venueId.getAsString());
            List<String> values = posted.computeIfAbsent(key, k -> new ArrayList<>());
            JsonElement value = tag.get("tagValue");
            if (value != null && !value.isJsonNull()) {
                values.add(value.getAsString());
            }
        }
        answers.putAll(posted);
        StandInServer.reply(ex, 200, "{}");
    }

    private static String session(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("X-token");
        return token == null ? "" : token;
    }
}
