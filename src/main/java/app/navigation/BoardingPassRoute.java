/*
 * Navigation route keyed "boardingPass", reached through the shared INSTANCE, with no arguments or
 * deep links of its own.
 */
package app.navigation;

public final class BoardingPassRoute extends SimpleRouteBase {
    public static final BoardingPassRoute INSTANCE = new BoardingPassRoute();

    @Override
    public String getKey() {
        return "boardingPass";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoardingPassRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Constant hash; equals accepts any instance of this final class, so the two stay in
        // agreement.
        return 1638678095;
    }

    public String toString() {
        return "BoardingPass";
    }
}
