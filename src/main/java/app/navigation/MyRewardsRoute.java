/*
 * Route keyed "myRewards"; as a TopLevelRoute it takes fixed nav options and has no arguments or
 * deep links.
 */
package app.navigation;

public final class MyRewardsRoute extends TopLevelRoute {
    public static final MyRewardsRoute INSTANCE = new MyRewardsRoute();

    @Override
    public String getKey() {
        return "myRewards";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MyRewardsRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Constant hash that agrees with the type-only equality.
        return 732093694;
    }

    public String toString() {
        return "MyRewards";
    }
}
