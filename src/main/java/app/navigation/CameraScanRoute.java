package app.navigation;

/**
 * The wallet's camera scan (the add-pass form's camera steps open it; the camera view model's
 * screen scans a pass's barcode on it).
 */
public final class CameraScanRoute extends WalletRouteBase {
    public static final CameraScanRoute INSTANCE = new CameraScanRoute();

    @Override
    public String getKey() {
        return "camera";
    }

    public String toString() {
        return "CameraScan";
    }
}
