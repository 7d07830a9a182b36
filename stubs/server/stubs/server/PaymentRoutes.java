package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Program A's card processor (its payment back end), kept in memory per park (storeCode) for this server's run.
 * GET /payments/adyen/payment-methods answers the methods offered (cards, Google Pay) and the park's stored cards;
 * DELETE /payments/adyen/stored-card/payments?recurringId=ID removes one (404 when unknown). POST /payments/adyen/payments
 * pays the cart sent with a payment method: no card is charged here, so it answers "Refused" unless the test's own
 * call sets "standInAuthorise": true on the method; an authorised payment gives one ticket per unit of each line (each
 * also added to the park's wallet entitlements, {@link WalletRoutes#addOrdered}, with the wallet type of the line's
 * product in data/commerce/cart.json) and the cart as ordered, and stores
 * the card when asked (storePaymentMethod, not a guest). POST
 * /payments/adyen/stored-card/payments pays with a stored card (404 when unknown). POST /payments/adyen/stored-card stores
 * the card sent, outside a payment (a card number of 12 to 19 digits; else refused); no payment is authorised with it
 * unless the test's own call set "standInAuthorise" on it. No payment here awaits details
 * (no 3-D Secure), so POST /payments/adyen/payments/details is refused. POST /payments/wallet-pass answers an unsigned
 * pass token for the pass sent.
 */
final class PaymentRoutes {
    /** The tickets' barcodes, numbers as the wallet's are, unique across the servers of a run as the wallet's passes are. */
    private static final AtomicInteger BARCODES = new AtomicInteger(900_000_000);
    private final Map<String, Map<String, JsonObject>> cards = new HashMap<>();
    private int next;

    private PaymentRoutes() {
    }

    static void register(StandInServer server) {
        server.route("/payments/", new PaymentRoutes()::handle);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        String park = query.getOrDefault("storeCode", "");
        Map<String, JsonObject> stored = cards.computeIfAbsent(park, p -> new LinkedHashMap<>());
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        if ("GET".equals(method) && path.equals("/payments/adyen/payment-methods")) {
            JsonObject answer = new JsonObject();
            answer.add("paymentMethods", methods());
            JsonArray list = new JsonArray();
            stored.values().forEach(list::add);
            answer.add("storedPaymentMethods", list);
            StandInServer.reply(ex, 200, answer.toString());
        } else if ("DELETE".equals(method) && path.equals("/payments/adyen/stored-card/payments")) {
            boolean removed = stored.remove(query.getOrDefault("recurringId", "")) != null;
            StandInServer.reply(ex, removed ? 200 : 404, removed ? "{}" : "{\"error\":\"no such stored card\"}");
        } else if (!"POST".equals(method)) {
            StandInServer.reply(ex, 404, "{\"error\":\"no such route\"}");
        } else {
            JsonObject in = JsonParser.parseString(StandInServer.body(ex)).getAsJsonObject();
            switch (path) {
                case "/payments/adyen/payments" -> {
                    JsonObject card = in.getAsJsonObject("paymentMethod");
                    JsonObject answer = pay(park, in.getAsJsonObject("cart"), card);
                    if (answer.has("tickets") && in.get("storePaymentMethod").getAsBoolean() && !in.get("isGuest").getAsBoolean()
                            && "scheme".equals(text(card, "type"))) {
                        store(stored, card);
                    }
                    StandInServer.reply(ex, 200, answer.toString());
                }
                case "/payments/adyen/stored-card/payments" -> {
                    JsonObject card = stored.get(text(in, "recurringId"));
                    StandInServer.reply(ex, card == null ? 404 : 200,
                            card == null ? "{\"error\":\"no such stored card\"}" : pay(park, in.getAsJsonObject("cart"), card).toString());
                }
                case "/payments/adyen/stored-card" -> {
                    JsonObject card = in.getAsJsonObject("paymentMethod");
                    boolean valid = "scheme".equals(text(card, "type")) && text(card, "number").matches("\\d{12,19}");
                    StandInServer.reply(ex, 200, valid ? store(stored, card).toString() : refused("Not a card number").toString());
                }
                case "/payments/adyen/payments/details" ->
                        StandInServer.reply(ex, 200, refused("No payment awaits details").toString());
                case "/payments/wallet-pass" -> {
                    Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
                    JsonObject answer = new JsonObject();
                    answer.addProperty("jwtToken", b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                            + b64.encodeToString(in.toString().getBytes(StandardCharsets.UTF_8)) + ".");
                    answer.addProperty("path", "passes/" + text(in, "passId"));
                    StandInServer.reply(ex, 200, answer.toString());
                }
                default -> StandInServer.reply(ex, 404, "{\"error\":\"no such route\"}");
            }
        }
    }

    /**
     * Charges the card for the cart: refused unless authorised; else a ticket for each unit, added to the park's wallet,
     * and the cart ordered.
     */
    private JsonObject pay(String park, JsonObject cart, JsonObject card) {
        if (card == null || !card.has("standInAuthorise") || !card.get("standInAuthorise").getAsBoolean()) {
            return refused("Not authorised: no card is charged here");
        }
        String order = "order-" + (++next);
        JsonObject products = JsonParser.parseString(StandInServer.data("commerce/cart.json")).getAsJsonObject().getAsJsonObject("products");
        JsonArray tickets = new JsonArray();
        for (JsonElement line : cart.getAsJsonArray("lineItems")) {
            JsonObject l = line.getAsJsonObject();
            for (int i = 1; i <= l.get("quantity").getAsInt(); i++) {
                JsonObject ticket = new JsonObject();
                int barcode = BARCODES.incrementAndGet();
                ticket.addProperty("barcodeNo", String.valueOf(barcode));
                ticket.addProperty("ticketName", text(l, "name"));
                ticket.addProperty("lineItemId", text(l, "id"));
                tickets.add(ticket);
                JsonObject product = products.getAsJsonObject(text(l, "productKey"));
                WalletRoutes.addOrdered(park, barcode, text(l, "name"), text(l, "categoryName"), text(l, "productId"),
                        product == null ? "" : text(product, "type"));
            }
        }
        JsonObject ordered = cart.deepCopy();
        ordered.addProperty("cartState", "Ordered");
        JsonObject answer = new JsonObject();
        answer.addProperty("resultCode", "Authorised");
        answer.addProperty("pspReference", order);
        answer.add("tickets", tickets);
        answer.add("cart", ordered);
        return answer;
    }

    private JsonObject store(Map<String, JsonObject> stored, JsonObject card) {
        String number = text(card, "number");
        JsonObject saved = new JsonObject();
        saved.addProperty("id", "card-" + (++next));
        saved.addProperty("type", "scheme");
        saved.addProperty("name", text(card, "brand"));
        saved.addProperty("brand", text(card, "brand"));
        saved.addProperty("lastFour", number.substring(Math.max(0, number.length() - 4)));
        saved.addProperty("expiryMonth", text(card, "expiryMonth"));
        saved.addProperty("expiryYear", text(card, "expiryYear"));
        saved.addProperty("holderName", text(card, "holderName"));
        saved.addProperty("standInAuthorise", card.has("standInAuthorise") && card.get("standInAuthorise").getAsBoolean());
        stored.put(saved.get("id").getAsString(), saved);
        return saved;
    }

    private static JsonObject refused(String reason) {
        JsonObject answer = new JsonObject();
        answer.addProperty("resultCode", "Refused");
        answer.addProperty("refusalReason", reason);
        return answer;
    }

    private static JsonArray methods() {
        JsonArray list = new JsonArray();
        for (String[] m : new String[][] {{"scheme", "Credit Card"}, {"googlepay", "Google Pay"}}) {
            JsonObject method = new JsonObject();
            method.addProperty("type", m[0]);
            method.addProperty("name", m[1]);
            list.add(method);
        }
        return list;
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }
}
