/*
 * Order-flow route keyed "orderConfirmation", exposed through INSTANCE; it inherits fixed nav
 * options, no deep links and the default empty argument list.
 */
package app.navigation;

public final class OrderConfirmationRoute extends OrderFlowRoute {
    public static final OrderConfirmationRoute INSTANCE = new OrderConfirmationRoute();

    @Override
    public String getKey() {
        return "orderConfirmation";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderConfirmationRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fixed hash consistent with equals treating every instance as one route.
        return -433871688;
    }

    public String toString() {
        return "OrderConfirmation";
    }
}
