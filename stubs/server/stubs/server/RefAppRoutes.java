package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Program B's platform back end: venues, the modules of each venue, the app configuration, the brand info pages, the
 * takeover theme schedules, and the remote configuration that the Firebase Remote Config stand-in fetches. It serves
 * the data files of data/refapp; values a run puts into the remote configuration are kept in memory.
 */
final class RefAppRoutes {
    private static final String APP_ID = "refapp";

    private final StandInServer server;
    private final JsonObject venues = parse("refapp/venues.json");
    private final JsonObject modules = parse("refapp/modules.json");
    private final JsonObject appConfig = parse("tracker/app_config.json");
    private final JsonObject brandInfo = parse("refapp/brand-info.json");
    private final JsonObject themeSchedules = parse("refapp/theme-schedules.json");
    private final Map<String, String> remoteConfig = new ConcurrentHashMap<>();
    /** The test devices registered in this run, by push token: a device registers once and keeps its code. */
    private final Map<String, JsonObject> testDevices = new ConcurrentHashMap<>();

    private RefAppRoutes(StandInServer server) {
        this.server = server;
        for (Map.Entry<String, JsonElement> entry : parse("refapp/remote-config.json").entrySet()) {
            // each venue's values are kept as the JSON text that Remote Config hands out
            remoteConfig.put(entry.getKey(), entry.getValue().toString());
        }
    }

    static void register(StandInServer server) {
        RefAppRoutes routes = new RefAppRoutes(server);
        server.route("/venue/", routes::venue);
        server.route("/app/", routes::app);
        server.route("/brand/info", routes::brandInfo);
        server.route("/v2/apps/", routes::themeSchedules);
        server.route("/remote-config", routes::remoteConfig);
        server.route("/pages/", RefAppRoutes::page);
        server.route("/test/devices/register", routes::registerTestDevice);
    }

    /** GET venue/{venueId}: the venue's details (the addresses its info entries name are on this server). */
    private void venue(HttpExchange exchange) throws IOException {
        String[] path = segments(exchange);
        JsonElement venue = path.length == 2 ? venues.get(path[1]) : null;
        if (venue == null) {
            answer(exchange, null);
        } else {
            StandInServer.reply(exchange, 200, venue.toString().replace("{base}", server.baseUrl()));
        }
    }

    /** GET pages/{name}: a web page of data/refapp/pages, such as the FAQ that a venue's info entry opens. */
    private static void page(HttpExchange exchange) throws IOException {
        String[] path = segments(exchange);
        String html;
        try {
            html = path.length == 2 && path[1].matches("[\\w-]+\\.html") ? StandInServer.data("refapp/pages/" + path[1]) : null;
        } catch (IllegalArgumentException missing) {
            html = null;
        }
        if (html == null) {
            answer(exchange, null);
            return;
        }
        byte[] bytes = html.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (java.io.OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** GET app/{venueId}/modules[/{moduleSetId}] and GET app/config/{appId}/android (the tracker's settings). */
    private void app(HttpExchange exchange) throws IOException {
        String[] path = segments(exchange);
        if (path.length == 4 && path[1].equals("config") && path[3].equals("android")) {
            answer(exchange, path[2].equals(APP_ID) ? appConfig : null);
        } else if (path.length >= 3 && path[2].equals("modules") && modules.has(path[1])) {
            JsonObject sets = modules.getAsJsonObject(path[1]);
            answer(exchange, sets.get(path.length == 4 ? path[3] : "default"));
        } else {
            answer(exchange, null);
        }
    }

    /** GET brand/info: the brand's info entries; GET brand/info/{id}: one entry's page. */
    private void brandInfo(HttpExchange exchange) throws IOException {
        String[] path = segments(exchange);
        if (path.length == 2) {
            String list = brandInfo.get("entries").toString().replace("{base}", server.baseUrl());
            StandInServer.reply(exchange, 200, list);
        } else {
            answer(exchange, path.length == 3 ? brandInfo.getAsJsonObject("pages").get(path[2]) : null);
        }
    }

    /**
     * POST test/devices/register with the device's push token, app user id and venues: the device's registration as a
     * test device (its code, what the app's hidden settings show), valid for 30 days.
     */
    private void registerTestDevice(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            answer(exchange, null);
            return;
        }
        JsonObject request = JsonParser.parseString(StandInServer.body(exchange)).getAsJsonObject();
        String token = request.has("pushDeviceToken") ? request.get("pushDeviceToken").getAsString() : "";
        JsonObject device = testDevices.computeIfAbsent(token, key -> {
            long now = System.currentTimeMillis();
            JsonObject d = new JsonObject();
            d.addProperty("id", java.util.UUID.randomUUID().toString());
            d.addProperty("registrationCode", String.format("%06d", testDevices.size() + 1));
            d.addProperty("createdOn", now);
            d.addProperty("expirationDate", now + 30L * 24 * 60 * 60 * 1000);
            d.addProperty("pushDeviceToken", key);
            return d;
        });
        device.add("registeredVenues", request.get("registeredVenues"));
        answer(exchange, device);
    }

    /** GET v2/apps/{appId}/theme-schedules: the takeover themes and when each runs. */
    private void themeSchedules(HttpExchange exchange) throws IOException {
        String[] path = segments(exchange);
        boolean known = path.length == 4 && path[2].equals(APP_ID) && path[3].equals("theme-schedules");
        answer(exchange, known ? themeSchedules : null);
    }

    /**
     * GET remote-config: every key with its value. PUT remote-config/{key} with a JSON object: its fields are written
     * over that key's values, as a change in the Remote Config console would; with a plain value, that value.
     */
    private void remoteConfig(HttpExchange exchange) throws IOException {
        String[] path = segments(exchange);
        if (exchange.getRequestMethod().equals("PUT") && path.length == 2) {
            JsonElement body = JsonParser.parseString(StandInServer.body(exchange));
            remoteConfig.compute(path[1], (key, old) -> {
                if (!body.isJsonObject()) {
                    return body.getAsString(); // a plain value (program A's switches) takes the key's place
                }
                JsonObject change = body.getAsJsonObject();
                JsonObject values = old == null ? new JsonObject() : JsonParser.parseString(old).getAsJsonObject();
                change.entrySet().forEach(e -> values.add(e.getKey(), e.getValue()));
                return values.toString();
            });
            StandInServer.reply(exchange, 200, remoteConfig.get(path[1]));
        } else {
            JsonObject all = new JsonObject();
            remoteConfig.forEach(all::addProperty);
            StandInServer.reply(exchange, 200, all.toString());
        }
    }

    private static void answer(HttpExchange exchange, JsonElement body) throws IOException {
        if (body == null) {
            StandInServer.reply(exchange, 404, "{\"error\":\"not found\"}");
        } else {
            StandInServer.reply(exchange, 200, body.toString());
        }
    }

    private static String[] segments(HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        return path.split("/+");
    }

    private static JsonObject parse(String name) {
        return JsonParser.parseString(StandInServer.data(name)).getAsJsonObject();
    }
}
