package stubs.server;

/** The routes of the stand-in back ends, one routes class a line. */
final class Routes {
    private Routes() {
    }

    static void register(StandInServer server) {
        TicketRoutes.register(server);
        CoreRoutes.register(server);
        TrackerRoutes.register(server);
        RefAppRoutes.register(server);
        ContentRoutes.register(server);
        CommerceRoutes.register(server);
        UserRoutes.register(server);
        ExploreRoutes.register(server);
        ScreenFlowRoutes.register(server);
        CommerceAuthRoutes.register(server);
        ParkContentRoutes.register(server);
        WalletRoutes.register(server);
        CartRoutes.register(server);
        ProductRoutes.register(server);
        ProductUpgradeRoutes.register(server);
        PaymentRoutes.register(server);
        FavoriteRoutes.register(server);
    }
}
