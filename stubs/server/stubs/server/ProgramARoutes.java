package stubs.server;

import java.util.UUID;

/**
 * Program A's own back ends. The web-firewall token service: GET /waf/token?domain=... issues a new token for the
 * domain on each call, and /waf/issued tells how many it has issued.
 */
final class ProgramARoutes {
    private static int issued;

    private ProgramARoutes() {
    }

    static void register(StandInServer server) {
        server.route("/waf/token", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            if (query == null || !query.startsWith("domain=") || query.length() == "domain=".length()) {
                StandInServer.reply(exchange, 400, "{\"error\":\"domain missing\"}");
                return;
            }
            synchronized (ProgramARoutes.class) {
                issued++;
            }
            StandInServer.reply(exchange, 200, query.substring("domain=".length()) + ":" + UUID.randomUUID());
        });
        server.route("/waf/issued", exchange -> {
            synchronized (ProgramARoutes.class) {
                StandInServer.reply(exchange, 200, String.valueOf(issued));
            }
        });
    }
}
