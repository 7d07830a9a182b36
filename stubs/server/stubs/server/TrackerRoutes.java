package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Program B's tracker back end: it takes the tracker's uploads (location updates, geofence, venue and beacon entries
 * and exits, standing offers, message and notification events), which must carry basic authentication, keeps them in
 * the order they came, and lists them at GET /tracker/received. It serves a venue's beacon
 * regions, its POIs that carry beacons, and the multi-venue place list from the data files (the app's tracker settings: RefAppRoutes).
 */
final class TrackerRoutes {
    private static final List<String> RECEIVED = new ArrayList<>();

    private TrackerRoutes() {
    }

    static void register(StandInServer server) {
        server.route("/user/device", exchange -> receive(exchange, "POST"));
        server.route("/beacon/detect", exchange -> receive(exchange, "POST"));
        server.route("/tracker/track", exchange -> receive(exchange, "PUT"));
        server.route("/tracker/received", exchange -> {
            synchronized (RECEIVED) {
                StandInServer.reply(exchange, 200, "[" + String.join(",", RECEIVED) + "]");
            }
        });
        JsonObject regions = JsonParser.parseString(StandInServer.data("tracker/beacon_regions.json")).getAsJsonObject();
        for (String venueId : regions.keySet()) {
            String json = regions.get(venueId).toString();
            server.route("/venue/" + venueId + "/beacon/regions", exchange -> StandInServer.reply(exchange, 200, json));
        }
        JsonObject poiBeacons = JsonParser.parseString(StandInServer.data("tracker/poi_beacons.json")).getAsJsonObject();
        for (String venueId : poiBeacons.keySet()) {
            String json = poiBeacons.get(venueId).toString();
            server.route("/venue/" + venueId + "/poi/all", exchange -> StandInServer.reply(exchange, 200, json));
        }
        server.route("/multivenue/", exchange -> StandInServer.reply(exchange, 200, StandInServer.data("tracker/places.json")));
    }

    /** Keeps one upload as {"path":..., "query":..., "event":<body>}. */
    private static void receive(HttpExchange exchange, String method) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Basic ")) {
            StandInServer.reply(exchange, 401, "{\"status\":\"unauthorized\"}");
            return;
        }
        if (!method.equals(exchange.getRequestMethod())) {
            StandInServer.reply(exchange, 405, "{\"status\":\"method not allowed\"}");
            return;
        }
        String body = StandInServer.body(exchange).trim();
        String query = exchange.getRequestURI().getRawQuery();
        String record = "{\"path\":\"" + exchange.getRequestURI().getPath() + "\",\"query\":\""
                + (query == null ? "" : query.replace("\"", "")) + "\",\"event\":" + (body.isEmpty() ? "null" : body) + "}";
        synchronized (RECEIVED) {
            RECEIVED.add(record);
        }
        StandInServer.reply(exchange, 200, "{\"status\":\"ok\",\"message\":\"received\"}");
    }
}
