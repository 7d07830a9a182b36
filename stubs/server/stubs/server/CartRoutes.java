/*
 * One instance's synchronized handler serves every /v2/carts/ request, so each cart's lines,
 * custom fields and version change one request at a time. The park is whatever follows a leading
 * storeCode= in the query, or empty for cart-default, and its cart is made from the data file's
 * lines before the method and path are checked, so a rejected request still creates it. Each reply
 * is rebuilt from the products data: a line of 2 at centAmount 1500 answers totalPrice 3000,
 * summed into the cart's total, with the last line's currency.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Program A's commerce cart. Each park (storeCode) has one cart for this server's run, kept in memory and started
 * from data/commerce/cart.json (its products and first lines). GET /v2/carts/active?storeCode=P answers the cart;
 * POST /v2/carts/{id}?storeCode=P with {version, productCode, quantity} sets the product's line to that quantity
 * (adding it, 0 removing it) and answers the cart at its next version: 409 when the version is not the cart's, 404
 * for another cart or an unknown product, 400 for a negative quantity. A change's custom fields ({"custom": {"fields":
 * {...}}}, such as a pass upgrade's holder) are kept on the line and answered with it; a change with none keeps them.
 */
final class CartRoutes {
    private final JsonObject data = JsonParser.parseString(StandInServer.data("commerce/cart.json")).getAsJsonObject();
    private final Map<String, Cart> carts = new HashMap<>();

    private static final class Cart {
        final String id;
        int version = 1;
        final Map<String, Integer> lines = new LinkedHashMap<>();
        final Map<String, JsonObject> custom = new HashMap<>();

        Cart(String id) {
            this.id = id;
        }
    }

    private CartRoutes() {
    }

    static void register(StandInServer server) {
        server.route("/v2/carts/", new CartRoutes()::cart);
    }

    private synchronized void cart(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getQuery();
        String park = query != null && query.startsWith("storeCode=") ? query.substring("storeCode=".length()) : "";
        Cart cart = carts.computeIfAbsent(park, this::newCart);
        String path = ex.getRequestURI().getPath();
        if ("GET".equals(ex.getRequestMethod()) && path.equals("/v2/carts/active")) {
            StandInServer.reply(ex, 200, json(cart).toString());
            return;
        }
        if (!"POST".equals(ex.getRequestMethod()) || !path.equals("/v2/carts/" + cart.id)) {
            StandInServer.reply(ex, 404, "{\"error\":\"no such cart\"}");
            return;
        }
        JsonObject change = JsonParser.parseString(StandInServer.body(ex)).getAsJsonObject();
        String code = change.get("productCode").getAsString();
        int quantity = change.get("quantity").getAsInt();
        if (change.get("version").getAsInt() != cart.version) {
            StandInServer.reply(ex, 409, "{\"error\":\"version " + cart.version + " expected\"}");
        } else if (!data.getAsJsonObject("products").has(code)) {
            StandInServer.reply(ex, 404, "{\"error\":\"unknown product " + code + "\"}");
        } else if (quantity < 0) {
            StandInServer.reply(ex, 400, "{\"error\":\"negative quantity\"}");
        } else {
            JsonObject fields = change.has("custom") ? change.getAsJsonObject("custom").getAsJsonObject("fields") : null;
            if (quantity == 0) {
                cart.lines.remove(code);
                cart.custom.remove(code);
            } else {
                cart.lines.put(code, quantity);
                if (fields != null && fields.size() > 0) {
                    cart.custom.put(code, change.getAsJsonObject("custom"));
                }
            }
            cart.version++;
            StandInServer.reply(ex, 200, json(cart).toString());
        }
    }

    private Cart newCart(String park) {
        Cart cart = new Cart("cart-" + (park.isEmpty() ? "default" : park));
        for (var line : data.getAsJsonArray("lines")) {
            JsonObject l = line.getAsJsonObject();
            cart.lines.put(l.get("productKey").getAsString(), l.get("quantity").getAsInt());
        }
        return cart;
    }

    private JsonObject json(Cart cart) {
        JsonArray items = new JsonArray();
        long total = 0;
        String currency = "USD";
        for (Map.Entry<String, Integer> line : cart.lines.entrySet()) {
            JsonObject product = data.getAsJsonObject("products").getAsJsonObject(line.getKey());
            int cents = product.get("centAmount").getAsInt();
            currency = product.get("currency").getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("id", cart.id + "-" + line.getKey());
            item.addProperty("productId", product.get("productId").getAsString());
            item.addProperty("productKey", line.getKey());
            item.addProperty("name", product.get("name").getAsString());
            item.addProperty("categoryName", product.get("category").getAsString());
            item.addProperty("quantity", line.getValue());
            if (cart.custom.containsKey(line.getKey())) {
                item.add("custom", cart.custom.get(line.getKey()));
            }
            item.add("price", money(cents, currency));
            item.add("totalPrice", money((long) cents * line.getValue(), currency));
            items.add(item);
            total += (long) cents * line.getValue();
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", cart.id);
        answer.addProperty("version", cart.version);
        answer.addProperty("cartState", "Active");
        answer.add("lineItems", items);
        answer.add("totalPrice", money(total, currency));
        return answer;
    }

    private static JsonObject money(long cents, String currency) {
        JsonObject money = new JsonObject();
        money.addProperty("type", "centPrecision");
        money.addProperty("centAmount", cents);
        money.addProperty("currencyCode", currency);
        money.addProperty("fractionDigits", 2);
        return money;
    }
}
