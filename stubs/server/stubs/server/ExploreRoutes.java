package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Program A's map analytics back end: it takes the event batches that the map library's event queue flushes (POST
 * /v3/events, a body {"data":[event, ...]}), keeps each event in the order it came, and lists them at GET
 * /v3/events/received.
 */
final class ExploreRoutes {
    private static final List<JsonElement> EVENTS = new ArrayList<>();

    private ExploreRoutes() {
    }

    static void register(StandInServer server) {
        server.route("/v3/events", exchange -> {
            if (exchange.getRequestURI().getPath().equals("/v3/events/received")) {
                JsonArray all = new JsonArray();
                synchronized (EVENTS) {
                    EVENTS.forEach(all::add);
                }
                StandInServer.reply(exchange, 200, all.toString());
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                StandInServer.reply(exchange, 405, "{\"error\":\"POST only\"}");
                return;
            }
            JsonObject batch = JsonParser.parseString(StandInServer.body(exchange)).getAsJsonObject();
            if (!batch.has("data") || !batch.get("data").isJsonArray()) {
                StandInServer.reply(exchange, 400, "{\"error\":\"no data\"}");
                return;
            }
            synchronized (EVENTS) {
                batch.getAsJsonArray("data").forEach(EVENTS::add);
            }
            StandInServer.reply(exchange, 202, "{}");
        });
    }
}
