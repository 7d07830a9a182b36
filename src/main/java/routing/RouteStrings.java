package routing;

/**
 * Builds the deep-link patterns of the program's own web address.
 */
public final class RouteStrings {
    public static final String BASE = "https://app.funland.example/wallet/";

    private RouteStrings() {
    }

    public static String deepLink(String placeholder) {
        return BASE + placeholder;
    }
}
