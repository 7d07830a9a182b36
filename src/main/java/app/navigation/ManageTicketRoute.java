/*
 * Wallet route keyed "manage", reached through the shared INSTANCE, with no arguments or deep
 * links of its own.
 */
package app.navigation;

public final class ManageTicketRoute extends WalletRouteBase {
    public static final ManageTicketRoute INSTANCE = new ManageTicketRoute();

    @Override
    public String getKey() {
        return "manage";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ManageTicketRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fixed hash consistent with equals, which matches any instance of this final class.
        return -1360503921;
    }

    public String toString() {
        return "ManageTicket";
    }
}
