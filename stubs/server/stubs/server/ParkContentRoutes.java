package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

/**
 * Program A's content service: the chosen park's content lists, GET /a-content/{park}/{list}/content.json (also at
 * /{park}/{list}/content.json, where the program's content repository asks for them), served
 * from data/a-content (links, link lists, point-of-interest categories, attraction sections and content pages), and the
 * attractions' times of a day, GET /attractions/times?parkUid=&date= (data/a-content/attraction-times/{parkUid}.json,
 * the park's regular times, the same each day), and the statuses of a park's venues, GET /venues/status?storeCode=
 * (data/a-content/venue-status/{storeCode}.json; 404 for a park it does not know). The hours of a park's day, GET
 * /operating-hours?parkUid=&date=yyyy-MM-dd (data/a-content/operating-hours/{parkUid}.json: the same operating types
 * each day, none on the dates it lists as closed; 404 for a park it does not know).
 */
final class ParkContentRoutes {
    private ParkContentRoutes() {
    }

    static void register(StandInServer server) {
        server.route("/a-content/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring(1);
            if (path.contains("..") || !"GET".equals(exchange.getRequestMethod())) {
                StandInServer.reply(exchange, 400, "{\"error\":\"bad request\"}");
                return;
            }
            String json;
            try {
                json = StandInServer.data(path);
            } catch (IllegalArgumentException missing) {
                StandInServer.reply(exchange, 404, "{\"error\":\"no content " + path + "\"}");
                return;
            }
            StandInServer.reply(exchange, 200, json);
        });
        // The program asks for a park's list at its base address itself ({park}/{list}/content.json): the same files.
        server.route("/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring(1);
            String json = null;
            if (!path.contains("..") && path.matches("[^/]+/[^/]+/content\\.json")) {
                try {
                    json = StandInServer.data("a-content/" + path);
                } catch (IllegalArgumentException missing) {
                    // answered below
                }
            }
            if (json == null) StandInServer.reply(exchange, 404, "{\"error\":\"no content " + path + "\"}");
            else StandInServer.reply(exchange, 200, json);
        });
        server.route("/attractions/times", exchange -> {
            String parkUid = null;
            String query = exchange.getRequestURI().getQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("parkUid=")) parkUid = pair.substring("parkUid=".length());
            }
            if (parkUid == null || !parkUid.matches("-?[0-9]+")) {
                StandInServer.reply(exchange, 400, "{\"error\":\"parkUid required\"}");
                return;
            }
            String json;
            try {
                json = StandInServer.data("a-content/attraction-times/" + parkUid + ".json");
            } catch (IllegalArgumentException unknown) {
                json = "[]";
            }
            StandInServer.reply(exchange, 200, json);
        });
        server.route("/operating-hours", ParkContentRoutes::operatingHours);
        server.route("/venues/status", exchange -> {
            String storeCode = null;
            String query = exchange.getRequestURI().getQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("storeCode=")) storeCode = pair.substring("storeCode=".length());
            }
            if (storeCode == null || !storeCode.matches("[a-z0-9]+")) {
                StandInServer.reply(exchange, 400, "{\"error\":\"storeCode required\"}");
                return;
            }
            try {
                StandInServer.reply(exchange, 200, StandInServer.data("a-content/venue-status/" + storeCode + ".json"));
            } catch (IllegalArgumentException unknown) {
                StandInServer.reply(exchange, 404, "{\"error\":\"unknown park " + storeCode + "\"}");
            }
        });
    }

    private static void operatingHours(HttpExchange exchange) throws IOException {
        String parkUid = null;
        String date = null;
        String query = exchange.getRequestURI().getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("parkUid=")) parkUid = pair.substring("parkUid=".length());
            if (pair.startsWith("date=")) date = pair.substring("date=".length());
        }
        if (parkUid == null || !parkUid.matches("-?[0-9]+") || date == null || !date.matches("[0-9]{4}-[0-9]{2}-[0-9]{2}")) {
            StandInServer.reply(exchange, 400, "{\"error\":\"parkUid and date required\"}");
            return;
        }
        JsonObject park;
        try {
            park = JsonParser.parseString(StandInServer.data("a-content/operating-hours/" + parkUid + ".json")).getAsJsonObject();
        } catch (IllegalArgumentException unknown) {
            StandInServer.reply(exchange, 404, "{\"error\":\"unknown park " + parkUid + "\"}");
            return;
        }
        boolean closed = park.getAsJsonArray("closedDates").contains(new JsonPrimitive(date));
        JsonObject day = new JsonObject();
        day.addProperty("date", date);
        day.addProperty("isParkClosed", closed);
        day.add("venues", new JsonArray());
        day.add("shows", new JsonArray());
        day.add("operatings", closed ? new JsonArray() : park.getAsJsonArray("operatings"));
        day.add("events", new JsonArray());
        StandInServer.reply(exchange, 200, day.toString());
    }
}
