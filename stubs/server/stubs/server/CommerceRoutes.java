/*
 * register builds one instance, so every route shares its orders and its external id counter,
 * which starts at 1001; menus and stores are answered straight from the data files. An order
 * starts READY, may be repriced by PUT while READY, and leaves READY only through submit
 * (SUBMITTED) or submitAndCheckin (RELEASED), each needing a paymentToken or cardId; checkin then
 * moves a SUBMITTED order to RELEASED. History with orderStatus ALL lists every order that has
 * left READY or CALCULATING, otherwise only those with the given status. price takes each line's
 * unit as the menu price plus its modifiers' prices, times its quantity; each known discount takes
 * its percent of the whole subtotal, and tax is charged on what is left. For example a 4.00 item
 * with a 0.50 modifier, quantity 2, gives 9.00; a 10 percent code takes 0.90, and a taxRate of
 * 0.08 on 8.10 gives 0.648, rounded to 0.65, for a total of 8.75.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for program B's commerce back end: stores, menus (with their items and modifiers), discounts, orders
 * (the cart that the app creates and updates as an order), submission and check-in, and the order history. Menus,
 * discount codes, the tax rate and the store products come from stubs/server/data/commerce; orders are kept in
 * memory for the life of the server, and their totals are worked out from the menu's prices.
 */
final class CommerceRoutes {
    private static final String CURRENCY = "USD";

    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final AtomicInteger nextExternalId = new AtomicInteger(1001);
    private final JsonObject menu = JsonParser.parseString(StandInServer.data("commerce/menu.json")).getAsJsonObject();
    private final JsonObject discounts = JsonParser.parseString(StandInServer.data("commerce/discounts.json")).getAsJsonObject();
    private final JsonArray pois = JsonParser.parseString(StandInServer.data("content/pois.json")).getAsJsonArray();

    private CommerceRoutes() {
    }

    static void register(StandInServer server) {
        CommerceRoutes routes = new CommerceRoutes();
        server.route("/v2/collections/menus/", ex -> StandInServer.reply(ex, 200, routes.menu.toString()));
        server.route("/v2/payments/key/", CommerceRoutes::paymentKey);
        server.route("/v2/discounts/", routes::discount);
        server.route("/v2/orders", routes::orders);
        server.route("/commerce/", ex -> StandInServer.reply(ex, 200, StandInServer.data("commerce/stores.json")));
    }

    /**
     * GET v2/payments/key/venue:{id}: the venue's publishable key, with a new payment client token for the venue as its
     * ephemeral key (the form that BrainTree's Drop-in is opened with).
     */
    private static void paymentKey(HttpExchange ex) throws IOException {
        String venue = decode(ex.getRequestURI().getPath().substring("/v2/payments/key/".length())).replace("venue:", "");
        JsonObject ephemeralKey = new JsonObject();
        ephemeralKey.addProperty("braintreeClientToken", "client-token-" + venue + "-" + UUID.randomUUID());
        JsonObject key = new JsonObject();
        key.addProperty("key", "pk_standin");
        key.addProperty("testMode", true);
        key.add("ephemeralKey", ephemeralKey);
        StandInServer.reply(ex, 200, key.toString());
    }

    private synchronized void discount(HttpExchange ex) throws IOException {
        String code = decode(ex.getRequestURI().getPath().substring("/v2/discounts/".length()));
        JsonObject spec = codeSpec(code);
        JsonObject out = new JsonObject();
        JsonArray found = new JsonArray();
        JsonArray problems = new JsonArray();
        if (spec.has("error")) {
            JsonObject error = new JsonObject();
            error.addProperty("type", "DISCOUNT");
            error.addProperty("displayName", spec.get("displayName").getAsString());
            error.addProperty("errorCode", spec.get("error").getAsString());
            JsonObject problem = new JsonObject();
            problem.addProperty("discountCode", code);
            JsonArray errors = new JsonArray();
            errors.add(error);
            problem.add("errors", errors);
            problems.add(problem);
        } else {
            JsonObject d = spec.deepCopy();
            d.add("lineItemOptions", new JsonArray());
            found.add(d);
        }
        out.add("discounts", found);
        out.add("problems", problems);
        StandInServer.reply(ex, 200, out.toString());
    }

    private JsonObject codeSpec(String code) {
        JsonObject codes = discounts.getAsJsonObject("codes");
        return codes.has(code) ? codes.getAsJsonObject(code) : discounts.getAsJsonObject("invalid");
    }

    private JsonObject discountById(String id) {
        for (Map.Entry<String, JsonElement> e : discounts.getAsJsonObject("codes").entrySet()) {
            JsonObject d = e.getValue().getAsJsonObject();
            if (d.has("id") && d.get("id").getAsString().equals(id)) {
                return d;
            }
        }
        return null;
    }

    private synchronized void orders(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        String[] parts = path.substring("/v2/orders".length()).split("/");
        // parts[0] is "" ; parts[1] is an order id, "history" or "places"
        if (parts.length <= 1 && method.equals("POST")) {
            JsonObject order = price(UUID.randomUUID().toString(), body(ex));
            orders.put(order.get("orderId").getAsString(), order);
            StandInServer.reply(ex, 200, order.toString());
        } else if (parts.length == 2 && parts[1].equals("history")) {
            String status = query(ex, "orderStatus", "ALL");
            JsonArray out = new JsonArray();
            for (JsonObject o : orders.values()) {
                String s = o.get("orderStatus").getAsString();
                boolean submitted = !s.equals("READY") && !s.equals("CALCULATING");
                if (status.equals("ALL") ? submitted : s.equals(status)) {
                    out.add(o);
                }
            }
            StandInServer.reply(ex, 200, out.toString());
        } else if (parts.length >= 2 && parts[1].equals("places")) {
            StandInServer.reply(ex, 200, StandInServer.data("commerce/order_window.json"));
        } else if (parts.length >= 2 && !orders.containsKey(parts[1])) {
            StandInServer.reply(ex, 404, "{\"error\":\"no order " + parts[1] + "\"}");
        } else if (parts.length == 2 && method.equals("PUT")) {
            JsonObject old = orders.get(parts[1]);
            if (!old.get("orderStatus").getAsString().equals("READY")) {
                StandInServer.reply(ex, 422, "{\"error\":\"order already submitted\"}");
                return;
            }
            JsonObject order = price(parts[1], body(ex));
            orders.put(parts[1], order);
            StandInServer.reply(ex, 200, order.toString());
        } else if (parts.length == 3 && method.equals("POST")) {
            JsonObject order = orders.get(parts[1]);
            JsonObject in = body(ex);
            switch (parts[2]) {
                case "submit":
                case "submitAndCheckin":
                    if (!order.get("orderStatus").getAsString().equals("READY")) {
                        StandInServer.reply(ex, 422, "{\"error\":\"order already submitted\"}");
                        return;
                    }
                    if (text(in, "paymentToken").isEmpty() && text(in, "cardId").isEmpty()) {
                        StandInServer.reply(ex, 402, "{\"error\":\"no payment source: unpaid\"}");
                        return;
                    }
                    order.addProperty("orderStatus", parts[2].equals("submit") ? "SUBMITTED" : "RELEASED");
                    order.addProperty("externalOrderId", String.valueOf(nextExternalId.getAndIncrement()));
                    order.addProperty("customerEmail", text(in, "customerEmail"));
                    order.addProperty("customerName", text(in, "customerName"));
                    order.addProperty("cardBrand", in.has("cardId") && !text(in, "cardId").isEmpty() ? "Card" : "Token");
                    order.addProperty("estimatedPrepTime", Instant.now().plus(15, ChronoUnit.MINUTES).truncatedTo(ChronoUnit.SECONDS).toString());
                    order.addProperty("lastUpdated", now());
                    break;
                case "checkin":
                    if (!order.get("orderStatus").getAsString().equals("SUBMITTED")) {
                        StandInServer.reply(ex, 422, "{\"error\":\"order is not waiting for check-in\"}");
                        return;
                    }
                    order.addProperty("orderStatus", "RELEASED");
                    order.addProperty("zone", text(in, "zone"));
                    order.addProperty("lastUpdated", now());
                    break;
                default:
                    StandInServer.reply(ex, 404, "{\"error\":\"unknown order action\"}");
                    return;
            }
            StandInServer.reply(ex, 200, order.toString());
        } else {
            StandInServer.reply(ex, 405, "{\"error\":\"unsupported\"}");
        }
    }

    /** The name of an order's place (poi:{venueId}.{poiId}) among the venues' POIs; its id when it names none. */
    private String placeName(String placeId) {
        String poiId = placeId.substring(placeId.lastIndexOf('.') + 1);
        for (JsonElement poi : pois) {
            if (text(poi.getAsJsonObject(), "id").equals(poiId)) {
                return text(poi.getAsJsonObject(), "name");
            }
        }
        return placeId;
    }

    /** The order that a cart makes: each line priced from the menu with its modifiers, less its discounts, plus tax. */
    private JsonObject price(String orderId, JsonObject cart) {
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("orderStatus", "READY");
        order.addProperty("currency", CURRENCY);
        order.addProperty("placeId", text(cart, "placeId"));
        order.addProperty("placeName", placeName(text(cart, "placeId")));
        order.addProperty("source", text(cart, "source"));
        order.addProperty("zone", text(cart, "zone"));
        order.addProperty("specialInstructions", text(cart, "specialInstructions"));
        order.addProperty("created", now());
        order.addProperty("lastUpdated", now());
        double subtotal = 0;
        JsonArray products = new JsonArray();
        if (cart.has("products") && cart.get("products").isJsonArray()) {
            for (JsonElement e : cart.getAsJsonArray("products")) {
                JsonObject line = e.getAsJsonObject().deepCopy();
                JsonObject product = product(text(line, "productId"));
                double unit = product == null ? 0 : product.get("price").getAsDouble();
                if (line.has("modifiers") && line.get("modifiers").isJsonArray()) {
                    for (JsonElement m : line.getAsJsonArray("modifiers")) {
                        JsonObject modifier = product == null ? null : modifier(product, text(m.getAsJsonObject(), "modifierId"));
                        if (modifier != null && modifier.has("price")) {
                            unit += modifier.get("price").getAsDouble();
                        }
                        if (modifier != null) {
                            // the line's modifier as the cart lists it: its name and price from the menu
                            m.getAsJsonObject().addProperty("displayName", modifier.get("displayName").getAsString());
                            m.getAsJsonObject().addProperty("displayPrice", modifier.get("displayPrice").getAsString());
                        }
                    }
                }
                int quantity = line.has("quantity") ? line.get("quantity").getAsInt() : 1;
                line.addProperty("price", round(unit * quantity));
                line.addProperty("displayPrice", money(unit * quantity));
                if (product != null) {
                    line.addProperty("displayName", product.get("displayName").getAsString());
                }
                subtotal += unit * quantity;
                products.add(line);
            }
        }
        JsonArray applied = new JsonArray();
        double off = 0;
        if (cart.has("discounts") && cart.get("discounts").isJsonArray()) {
            for (JsonElement e : cart.getAsJsonArray("discounts")) {
                JsonObject requested = e.getAsJsonObject();
                JsonObject spec = discountById(text(requested, "id"));
                if (spec == null) {
                    continue;
                }
                double amount = round(subtotal * spec.get("percent").getAsDouble() / 100);
                off += amount;
                JsonObject d = new JsonObject();
                d.addProperty("id", spec.get("id").getAsString());
                d.addProperty("lineItemId", text(requested, "lineItemId"));
                d.addProperty("type", spec.get("type").getAsString());
                d.addProperty("displayName", spec.get("displayName").getAsString());
                d.addProperty("subtotal", -amount);
                d.addProperty("displaySubtotal", "-" + money(amount));
                d.add("lineItems", requested.has("lineItems") ? requested.get("lineItems") : new JsonArray());
                applied.add(d);
            }
        }
        double taxed = subtotal - off;
        double tax = round(taxed * discounts.get("taxRate").getAsDouble());
        order.add("products", products);
        order.add("discounts", applied);
        order.addProperty("orderSubtotal", round(subtotal));
        order.addProperty("displayOrderSubtotal", money(subtotal));
        order.addProperty("orderTax", tax);
        order.addProperty("displayOrderTax", money(tax));
        order.addProperty("orderTotal", round(taxed + tax));
        order.addProperty("displayOrderTotal", money(taxed + tax));
        return order;
    }

    private JsonObject product(String id) {
        for (JsonElement e : menu.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject modifier(JsonObject product, String id) {
        for (JsonElement g : product.getAsJsonArray("modifierGroups")) {
            for (JsonElement m : g.getAsJsonObject().getAsJsonArray("modifiers")) {
                if (m.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return m.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        String text = StandInServer.body(ex);
        return text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static String query(HttpExchange ex, String name, String otherwise) {
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv[0].equals(name) && kv.length == 2) {
                    return decode(kv[1]);
                }
            }
        }
        return otherwise;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format(Locale.US, "$%.2f", round(v));
    }
}
