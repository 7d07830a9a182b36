/*
 * Route keyed "parkSelectorDialog", exposed through the shared INSTANCE; every instance counts as
 * the same route, and it declares nothing beyond its key.
 */
package app.navigation;

public final class ParkSelectorDialogRoute extends PlainRouteBase {
    public static final ParkSelectorDialogRoute INSTANCE = new ParkSelectorDialogRoute();

    @Override
    public String getKey() {
        return "parkSelectorDialog";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParkSelectorDialogRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fixed hash, consistent with equals accepting any instance of this final class.
        return 2147315903;
    }

    public String toString() {
        return "ParkSelectorDialog";
    }
}
