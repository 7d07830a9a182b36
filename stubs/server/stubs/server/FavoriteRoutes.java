package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Program A's favourites, kept in memory per account and park for this server's run. A park's points of interest and
 * events that can be favourites are those of data/favorites/{parkId}.json (none for another park that the app offers).
 * GET /favorites?accountId=A&parkId=P answers {"poi": [...]}; POST /favorites/add and /favorites/delete with
 * {"AccountId","PoiId","ParkId"} add or remove one and answer the account's favourites after it: 404 for a park or an
 * id that the park does not have, 400 without an account.
 */
final class FavoriteRoutes {
    private final Map<String, Set<String>> favourites = new HashMap<>();

    private FavoriteRoutes() {
    }

    static void register(StandInServer server) {
        server.route("/favorites", new FavoriteRoutes()::favorites);
    }

    private synchronized void favorites(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String account;
        String park;
        String fimsId = null;
        if ("GET".equals(ex.getRequestMethod()) && path.equals("/favorites")) {
            Map<String, String> query = new HashMap<>();
            String raw = ex.getRequestURI().getQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
            account = query.get("accountId");
            park = query.getOrDefault("parkId", "");
        } else if ("POST".equals(ex.getRequestMethod()) && (path.equals("/favorites/add") || path.equals("/favorites/delete"))) {
            JsonObject request = JsonParser.parseString(StandInServer.body(ex)).getAsJsonObject();
            account = request.has("AccountId") ? request.get("AccountId").getAsString() : null;
            park = request.has("ParkId") ? request.get("ParkId").getAsString() : "";
            fimsId = request.has("PoiId") ? request.get("PoiId").getAsString() : "";
        } else {
            StandInServer.reply(ex, 404, "{\"error\":\"no such call\"}");
            return;
        }
        Set<String> known = new LinkedHashSet<>();
        try {
            JsonObject data = JsonParser.parseString(StandInServer.data("favorites/" + park.replace("/", "") + ".json")).getAsJsonObject();
            data.getAsJsonArray("fimsIds").forEach(id -> known.add(id.getAsString()));
        } catch (IllegalArgumentException unknown) {
            // a park that the app offers with no such file has none
            if (!ParkContentRoutes.offered(park)) {
                StandInServer.reply(ex, 404, "{\"error\":\"unknown park " + park + "\"}");
                return;
            }
        }
        if (account == null || account.isEmpty()) {
            StandInServer.reply(ex, 400, "{\"error\":\"accountId required\"}");
            return;
        }
        Set<String> kept = favourites.computeIfAbsent(account + "/" + park, key -> new LinkedHashSet<>());
        if (fimsId != null) {
            if (!known.contains(fimsId)) {
                StandInServer.reply(ex, 404, "{\"error\":\"unknown point of interest " + fimsId + "\"}");
                return;
            }
            if (path.endsWith("/add")) kept.add(fimsId);
            else kept.remove(fimsId);
        }
        JsonArray poi = new JsonArray();
        kept.forEach(poi::add);
        JsonObject answer = new JsonObject();
        answer.add("poi", poi);
        StandInServer.reply(ex, 200, answer.toString());
    }
}
