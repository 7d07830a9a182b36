package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

/**
 * Program B's season-pass back end: a pass looked up by its quick code or its barcode number (GET
 * /seasonpasses/user/entitlements/cf/retrieve/ticket/{code}?venueId=...) and the venue's texts and details (GET
 * /seasonpasses/venue/{venueId}/0,0), from data/tickets/. The season-pass module's base URL is baseUrl() +
 * "seasonpasses/".
 */
final class TicketRoutes {
    private static final String PASS = "/seasonpasses/user/entitlements/cf/retrieve/ticket/";
    private static final String VENUE = "/seasonpasses/venue/";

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
