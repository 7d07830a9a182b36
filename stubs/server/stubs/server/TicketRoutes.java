package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Program B's season-pass back end: a pass looked up by its quick code or its barcode number (GET
 * /seasonpasses/user/entitlements/cf/retrieve/ticket/{code}?venueId=...) and the venue's texts and details (GET
 * /seasonpasses/venue/{venueId}/0,0), from data/tickets/. The season-pass module's base URL is baseUrl() +
 * "seasonpasses/".
 *
 * Program B's ticket back end, from data/tickets/tickets.json: the tickets that the caller's account (the session of
 * its X-token; none for a caller without an account) registered, for the asked venues less the excluded states (GET
 * /v2/tickets?placeIds=venue:1,...&excludeTicketStates=...), registering a ticket of the catalog to the caller by order
 * number and email or by barcode (POST /v2/tickets/registrations: 201, 404 for an unknown or empty number, 409 for one
 * already registered), a ticket's new status (POST /v2/tickets/{id}/statuses, HIDDEN for a deleted ticket; 404 for
 * another's ticket), and the virtual-queue entitlements of the venues (GET /v2/entitlements?placeIds=..., also under
 * /entitlements/).
 *
 * The pass-photo service (the tickets config's photoPassBaseUrl, baseUrl() + "photopass/"): a pass holder's photo
 * uploaded as a multipart form (POST /photopass/photopass: vendor, island, filename and the image), kept in memory;
 * the photo's URL (GET /photopass/photopass?vendor=&island=&filename=, 404 while the pass has none) and the image
 * itself (GET /photopass/images/{vendor}/{island}/{filename}).
 *
 * The lifts and trails of a resort, from data/tickets/conditions.json (GET /token/conditions/{resortId}/lifts and
 * .../trails; 404 for a resort or list that it doesn't hold).
 */
final class TicketRoutes {
    private static final String PASS = "/seasonpasses/user/entitlements/cf/retrieve/ticket/";
    private static final String VENUE = "/seasonpasses/venue/";
    private static final String CONDITIONS = "/token/conditions/";

    private TicketRoutes() {
    }

    static void register(StandInServer server) {
        JsonObject passes = JsonParser.parseString(StandInServer.data("tickets/season_passes.json")).getAsJsonObject();
        server.route(PASS, exchange -> {
            String code = exchange.getRequestURI().getPath().substring(PASS.length());
            for (String quickCode : passes.keySet()) {
                JsonObject pass = passes.getAsJsonObject(quickCode);
                if (quickCode.equals(code) || pass.getAsJsonObject("barcode").get("data").getAsString().equals(code)) {
                    StandInServer.reply(exchange, 200, pass.toString());
                    return;
                }
            }
            StandInServer.reply(exchange, 404, "{\"error\":\"no pass with code " + code + "\"}");
        });
        server.route(VENUE, TicketRoutes::venue);
        Map<String, byte[]> photos = new HashMap<>();
        server.route("/photopass/", exchange -> photoPass(exchange, photos));

        JsonObject data = JsonParser.parseString(StandInServer.data("tickets/tickets.json")).getAsJsonObject();
        Map<String, JsonObject> catalog = new HashMap<>();
        for (JsonElement t : data.getAsJsonArray("catalog")) {
            catalog.put(t.getAsJsonObject().get("ticketId").getAsString(), t.getAsJsonObject());
        }
        // the account (e-mail) that registered each ticket
        Map<String, String> registered = new LinkedHashMap<>();
        data.getAsJsonObject("registered").entrySet().forEach(e -> registered.put(e.getKey(), e.getValue().getAsString()));
        server.route("/v2/tickets", exchange -> tickets(exchange, catalog, registered));
        HttpHandler entitlements = exchange -> {
            List<String> places = Arrays.asList(query(exchange).getOrDefault("placeIds", "").split(","));
            JsonArray found = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("entitlements")) {
                for (JsonElement place : e.getAsJsonObject().getAsJsonArray("validAt")) {
                    if (places.contains(place.getAsString()) || places.contains("venue:" + place.getAsString())) {
                        found.add(e);
                        break;
                    }
                }
            }
            JsonObject body = new JsonObject();
            body.add("entitlements", found);
            StandInServer.reply(exchange, 200, body.toString());
        };
        server.route("/v2/entitlements", entitlements);
        // the program's ENTITLEMENTS_BASE_URL names the entitlements service under /entitlements/
        server.route("/entitlements/v2/entitlements", entitlements);

        // the lift and trail conditions of a resort (the home module's base URL is the program's TOKEN_BASE_URL)
        JsonObject conditions = JsonParser.parseString(StandInServer.data("tickets/conditions.json")).getAsJsonObject();
        server.route(CONDITIONS, exchange -> {
            String[] parts = exchange.getRequestURI().getPath().substring(CONDITIONS.length()).split("/");
            JsonObject resort = parts.length == 2 ? conditions.getAsJsonObject(parts[0]) : null;
            if (resort == null || !resort.has(parts[1])) {
                StandInServer.reply(exchange, 404, "{\"error\":\"no conditions at " + exchange.getRequestURI().getPath() + "\"}");
                return;
            }
            JsonObject body = new JsonObject();
            body.add(parts[1], resort.get(parts[1]));
            StandInServer.reply(exchange, 200, body.toString());
        });
    }

    private static synchronized void tickets(HttpExchange exchange, Map<String, JsonObject> catalog,
            Map<String, String> registered) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String account = UserRoutes.accountOf(exchange);
        if (path.equals("/v2/tickets") && "GET".equals(exchange.getRequestMethod())) {
            Map<String, String> query = query(exchange);
            List<String> places = Arrays.asList(query.getOrDefault("placeIds", "").split(","));
            List<String> excluded = Arrays.asList(query.getOrDefault("excludeTicketStates", "").split(","));
            JsonArray list = new JsonArray();
            for (String id : registered.keySet()) {
                JsonObject ticket = catalog.get(id);
                boolean atPlace = false;
                for (JsonElement place : ticket.getAsJsonObject("productDetails").getAsJsonArray("validPlaces")) {
                    atPlace |= places.contains(place.getAsString());
                }
                if (atPlace && registered.get(id).equals(account) && !excluded.contains(ticket.get("ticketState").getAsString())) {
                    list.add(ticket);
                }
            }
            JsonObject body = new JsonObject();
            body.add("tickets", list);
            StandInServer.reply(exchange, 200, body.toString());
        } else if (path.equals("/v2/tickets/registrations") && "POST".equals(exchange.getRequestMethod())) {
            JsonObject body = JsonParser.parseString(StandInServer.body(exchange)).getAsJsonObject();
            String barcode = text(body, "barcode");
            String orderId = text(body, "orderId");
            String email = text(body, "email");
            for (JsonObject ticket : catalog.values()) {
                boolean byBarcode = !barcode.isEmpty() && barcode.equals(text(ticket, "barcode"));
                boolean byOrder = !orderId.isEmpty() && orderId.equals(text(ticket, "orderId"))
                        && email.equalsIgnoreCase(text(ticket, "email"));
                if (byBarcode || byOrder) {
                    String id = ticket.get("ticketId").getAsString();
                    if (registered.putIfAbsent(id, account == null ? "" : account) != null) {
                        StandInServer.reply(exchange, 409, "{\"entitlementsState\":\"EXISTS\",\"processingMode\":\"PROCESS_EXISTING\"}");
                        return;
                    }
                    ticket.addProperty("ticketState", "ACTIVE");
                    StandInServer.reply(exchange, 201, "{\"entitlementsState\":\"CREATING\",\"processingMode\":\""
                            + (byBarcode ? "PROCESS_BARCODE" : "PROCESS_ORDER") + "\"}");
                    return;
                }
            }
            StandInServer.reply(exchange, 404, "{\"error\":\"no ticket with that number\"}");
        } else if (path.startsWith("/v2/tickets/") && path.endsWith("/statuses") && "POST".equals(exchange.getRequestMethod())) {
            String id = path.substring("/v2/tickets/".length(), path.length() - "/statuses".length());
            JsonObject ticket = catalog.get(id);
            if (ticket == null || !registered.getOrDefault(id, "").equals(account)) {
                StandInServer.reply(exchange, 404, "{\"error\":\"no ticket " + id + "\"}");
                return;
            }
            String status = text(JsonParser.parseString(StandInServer.body(exchange)).getAsJsonObject(), "status");
            ticket.addProperty("ticketState", status);
            StandInServer.reply(exchange, 204, "");
        } else {
            StandInServer.reply(exchange, 404, "{\"error\":\"no route " + path + "\"}");
        }
    }

    private static synchronized void photoPass(HttpExchange exchange, Map<String, byte[]> photos) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/photopass/photopass") && "POST".equals(exchange.getRequestMethod())) {
            Map<String, byte[]> form = multipart(exchange);
            for (String name : new String[] {"vendor", "island", "filename", "image"}) {
                if (!form.containsKey(name) || form.get(name).length == 0) {
                    StandInServer.reply(exchange, 400, "{\"error\":\"no " + name + "\"}");
                    return;
                }
            }
            photos.put(new String(form.get("vendor"), StandardCharsets.UTF_8) + "/"
                    + new String(form.get("island"), StandardCharsets.UTF_8) + "/"
                    + new String(form.get("filename"), StandardCharsets.UTF_8), form.get("image"));
            StandInServer.reply(exchange, 201, "");
        } else if (path.equals("/photopass/photopass")) {
            Map<String, String> query = query(exchange);
            String key = query.get("vendor") + "/" + query.get("island") + "/" + query.get("filename");
            if (!photos.containsKey(key)) {
                StandInServer.reply(exchange, 404, "{\"error\":\"no photo for " + key + "\"}");
                return;
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            JsonObject body = new JsonObject();
            body.addProperty("url", "http://" + host + "/photopass/images/" + key);
            StandInServer.reply(exchange, 200, body.toString());
        } else if (path.startsWith("/photopass/images/") && photos.containsKey(path.substring("/photopass/images/".length()))) {
            byte[] image = photos.get(path.substring("/photopass/images/".length()));
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            exchange.sendResponseHeaders(200, image.length);
            try (java.io.OutputStream out = exchange.getResponseBody()) {
                out.write(image);
            }
            exchange.close();
        } else {
            StandInServer.reply(exchange, 404, "{\"error\":\"no route " + path + "\"}");
        }
    }

    /** The parts of a multipart/form-data body by their names. */
    private static Map<String, byte[]> multipart(HttpExchange exchange) throws IOException {
        Map<String, byte[]> parts = new HashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        // ISO-8859-1 keeps each byte as one char, so the image bytes come back unchanged
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + type.substring(at + "boundary=".length()).replace("\"", ""))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (headersEnd < 0 || name < 0 || name > headersEnd) {
                continue;
            }
            String content = part.substring(headersEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static String text(JsonObject object, String name) {
        JsonElement e = object.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    private static void venue(HttpExchange exchange) throws IOException {
        String venueId = exchange.getRequestURI().getPath().substring(VENUE.length()).split("/")[0];
        JsonObject info = JsonParser.parseString(StandInServer.data("tickets/venue.json")).getAsJsonObject();
        if (!info.getAsJsonObject("venue").get("id").getAsString().equals(venueId)) {
            StandInServer.reply(exchange, 404, "{\"error\":\"no venue " + venueId + "\"}");
            return;
        }
        StandInServer.reply(exchange, 200, info.toString());
    }
}
