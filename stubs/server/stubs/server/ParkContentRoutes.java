package stubs.server;

/**
 * Program A's content service: the chosen park's content lists, GET /a-content/{park}/{list}/content.json, served
 * from data/a-content (links, link lists, point-of-interest categories, attraction sections and content pages), and the
 * attractions' times of a day, GET /attractions/times?parkUid=&date= (data/a-content/attraction-times/{parkUid}.json,
 * the park's regular times, the same each day), and the statuses of a park's venues, GET /venues/status?storeCode=
 * (data/a-content/venue-status/{storeCode}.json; 404 for a park it does not know), and the wait times of a park's
 * points of interest, GET /wait-times?parkUid= (data/a-content/wait-times/{parkUid}.json; none for a park it does not
 * know).
 */
final class ParkContentRoutes {
    private ParkContentRoutes() {
    }

    static void register(StandInServer server) {
        server.route("/a-content/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring(1);
            if (path.contains("..") || !"GET".equals(exchange.getRequestMethod())) {
                StandInServer.reply(exchange, 400, "{\"error\":\"bad request\"}");
                return;
            }
            String json;
            try {
                json = StandInServer.data(path);
            } catch (IllegalArgumentException missing) {
                StandInServer.reply(exchange, 404, "{\"error\":\"no content " + path + "\"}");
                return;
            }
            StandInServer.reply(exchange, 200, json);
        });
        server.route("/attractions/times", exchange -> {
            String parkUid = null;
            String query = exchange.getRequestURI().getQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("parkUid=")) parkUid = pair.substring("parkUid=".length());
            }
            if (parkUid == null || !parkUid.matches("-?[0-9]+")) {
                StandInServer.reply(exchange, 400, "{\"error\":\"parkUid required\"}");
                return;
            }
            String json;
            try {
                json = StandInServer.data("a-content/attraction-times/" + parkUid + ".json");
            } catch (IllegalArgumentException unknown) {
                json = "[]";
            }
            StandInServer.reply(exchange, 200, json);
        });
        server.route("/venues/status", exchange -> {
            String storeCode = null;
            String query = exchange.getRequestURI().getQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("storeCode=")) storeCode = pair.substring("storeCode=".length());
            }
            if (storeCode == null || !storeCode.matches("[a-z0-9]+")) {
                StandInServer.reply(exchange, 400, "{\"error\":\"storeCode required\"}");
                return;
            }
            try {
                StandInServer.reply(exchange, 200, StandInServer.data("a-content/venue-status/" + storeCode + ".json"));
            } catch (IllegalArgumentException unknown) {
                StandInServer.reply(exchange, 404, "{\"error\":\"unknown park " + storeCode + "\"}");
            }
        });
        server.route("/wait-times", exchange -> {
            String parkUid = null;
            String query = exchange.getRequestURI().getQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("parkUid=")) parkUid = pair.substring("parkUid=".length());
            }
            if (parkUid == null || !parkUid.matches("-?[0-9]+")) {
                StandInServer.reply(exchange, 400, "{\"error\":\"parkUid required\"}");
                return;
            }
            String json;
            try {
                json = StandInServer.data("a-content/wait-times/" + parkUid + ".json");
            } catch (IllegalArgumentException unknown) {
                json = "[]";
            }
            StandInServer.reply(exchange, 200, json);
        });
    }
}
