package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Program A's map back ends. The map service serves the park's map bundle as a zip (GET
 * /v2/map-bundle/{id}/version/latest/format/{format}, for any id: the manifest and walking paths of data/explore/map) and answers 304, no newer version, to a
 * delta request. The analytics back end takes the event batches that the map library's event queue flushes (POST
 * /v3/events, a body {"data":[event, ...]}), keeps each event in the order it came, and lists them at GET
 * /v3/events/received.
 */
final class ExploreRoutes {
    private static final List<JsonElement> EVENTS = new ArrayList<>();

    private ExploreRoutes() {
    }

    static void register(StandInServer server) {
        server.route("/v2/map-bundle/", exchange -> {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                for (String file : List.of("manifest.json", "routes.json")) {
                    zip.putNextEntry(new ZipEntry(file));
                    zip.write(StandInServer.data("explore/map/" + file).getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
            }
            exchange.getResponseHeaders().set("Content-Type", "application/zip");
            exchange.sendResponseHeaders(200, bytes.size());
            try (OutputStream out = exchange.getResponseBody()) {
                bytes.writeTo(out);
            }
            exchange.close();
        });
        server.route("/v2/map-bundle-delta/", exchange -> StandInServer.reply(exchange, 304, ""));
        server.route("/v3/events", exchange -> {
            if (exchange.getRequestURI().getPath().equals("/v3/events/received")) {
                JsonArray all = new JsonArray();
                synchronized (EVENTS) {
                    EVENTS.forEach(all::add);
                }
                StandInServer.reply(exchange, 200, all.toString());
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                StandInServer.reply(exchange, 405, "{\"error\":\"POST only\"}");
                return;
            }
            JsonObject batch = JsonParser.parseString(StandInServer.body(exchange)).getAsJsonObject();
            if (!batch.has("data") || !batch.get("data").isJsonArray()) {
                StandInServer.reply(exchange, 400, "{\"error\":\"no data\"}");
                return;
            }
            synchronized (EVENTS) {
                batch.getAsJsonArray("data").forEach(EVENTS::add);
            }
            StandInServer.reply(exchange, 202, "{}");
        });
    }
}
