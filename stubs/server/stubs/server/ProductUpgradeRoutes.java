package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Program A's product-upgrades back end: GET /product-upgrades?accountId=A answers {"upgrades": [...]}, the passes of
 * account A with the upgrades each can take (data/upgrades/product-upgrades.json, keyed by account id); an account it
 * does not know has none. 400 without an account id.
 */
final class ProductUpgradeRoutes {
    private ProductUpgradeRoutes() {
    }

    static void register(StandInServer server) {
        server.route("/product-upgrades", exchange -> {
            String accountId = null;
            String query = exchange.getRequestURI().getQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("accountId=")) accountId = pair.substring("accountId=".length());
            }
            if (accountId == null || accountId.isEmpty() || !"GET".equals(exchange.getRequestMethod())) {
                StandInServer.reply(exchange, 400, "{\"error\":\"accountId required\"}");
                return;
            }
            JsonObject accounts = JsonParser.parseString(StandInServer.data("upgrades/product-upgrades.json")).getAsJsonObject();
            JsonElement upgrades = accounts.get(accountId);
            JsonObject answer = new JsonObject();
            answer.add("upgrades", upgrades != null ? upgrades : new JsonArray());
            StandInServer.reply(exchange, 200, answer.toString());
        });
    }
}
