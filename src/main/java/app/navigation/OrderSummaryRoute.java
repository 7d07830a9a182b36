/*
 * Order-flow route keyed "orderSummary", reached through INSTANCE, with no arguments and the
 * base's fixed nav options.
 */
package app.navigation;

public final class OrderSummaryRoute extends OrderFlowRoute {
    public static final OrderSummaryRoute INSTANCE = new OrderSummaryRoute();

    @Override
    public String getKey() {
        return "orderSummary";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderSummaryRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Constant hash that agrees with the type-only equals.
        return 1967065411;
    }

    public String toString() {
        return "OrderSummary";
    }
}
