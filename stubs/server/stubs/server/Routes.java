package stubs.server;

/** The routes of the stand-in back ends, one line a part. */
final class Routes {
    private Routes() {
    }

    static void register(StandInServer server) {
        UserRoutes.register(server);
    }
}
