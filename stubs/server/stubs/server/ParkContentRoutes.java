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
 * (data/a-content/venue-status/{storeCode}.json). The hours of a park's day, GET
 * /operating-hours?parkUid=&date=yyyy-MM-dd (data/a-content/operating-hours/{parkUid}.json: the same operating types
 * each day, none on the dates it lists as closed). A park that the app offers (data/a-content/parks.json, by id and
 * uid) and that has no such file is a park with no content: empty lists, no venues, no operating types; a park it does
 * not know is 404.
 */
final class ParkContentRoutes {
    /** The parks that the app's park selector offers: id to uid. */
    private static final JsonObject PARKS = JsonParser.parseString(StandInServer.data("a-content/parks.json")).getAsJsonObject();

    private ParkContentRoutes() {
    }

    /** Whether the app offers this park (its id or its uid). */
    static boolean offered(String park) {
        return PARKS.has(park) || PARKS.entrySet().stream().anyMatch(entry -> entry.getValue().getAsString().equals(park));
    }

    /** The data file; for an offered park that has none, [empty]; null for a park that the back end does not know. */
    private static String parkData(String file, String park, String empty) {
        try {
            return StandInServer.data(file);
        } catch (IllegalArgumentException missing) {
            return offered(park) ? empty : null;
        }
    }

    static void register(StandInServer server) {
        server.route("/a-content/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring(1);
            if (path.contains("..") || !"GET".equals(exchange.getRequestMethod())) {
                StandInServer.reply(exchange, 400, "{\"error\":\"bad request\"}");
                return;
            }
            // a-content/{park}/{list}/content.json, a-content/pois/{uid}.json, a-content/wait-times/{uid}.json
            String[] parts = path.split("/");
            String json = parkData(path, parts.length == 3 ? parts[2].replace(".json", "") : parts.length == 4 ? parts[1] : "", "[]");
            if (json == null) StandInServer.reply(exchange, 404, "{\"error\":\"no content " + path + "\"}");
            else StandInServer.reply(exchange, 200, json);
        });
        // The program asks for a park's list at its base address itself ({park}/{list}/content.json): the same files.
        server.route("/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring(1);
            String json = null;
            if (!path.contains("..") && path.matches("[^/]+/[^/]+/content\\.json")) {
                json = parkData("a-content/" + path, path.substring(0, path.indexOf('/')), "[]");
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
            JsonObject none = new JsonObject();
            none.addProperty("parkAbbreviation", storeCode.toUpperCase());
            none.addProperty("parkDateTime", java.time.LocalDateTime.now().withNano(0).toString());
            none.add("parkId", PARKS.get(storeCode));
            none.addProperty("parkName", "");
            none.add("venues", new JsonArray());
            String json = parkData("a-content/venue-status/" + storeCode + ".json", storeCode, none.toString());
            if (json == null) StandInServer.reply(exchange, 404, "{\"error\":\"unknown park " + storeCode + "\"}");
            else StandInServer.reply(exchange, 200, json);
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
        String hours = parkData("a-content/operating-hours/" + parkUid + ".json", parkUid, "{\"closedDates\": [], \"operatings\": []}");
        if (hours == null) {
            StandInServer.reply(exchange, 404, "{\"error\":\"unknown park " + parkUid + "\"}");
            return;
        }
        JsonObject park = JsonParser.parseString(hours).getAsJsonObject();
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
