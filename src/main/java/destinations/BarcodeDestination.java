package destinations;

import app.navigation.WalletRouteBase;

/**
 * The wallet's pass-not-found screen (the graph's "errorNotFound?barcode={barcode}", NotFoundViewModel's), which the
 * lookup opens when no pass is found (app.lookup.LookupEventCollector).
 */
public final class BarcodeDestination extends WalletRouteBase {
    public static final BarcodeDestination INSTANCE = new BarcodeDestination();

    @Override
    public String getKey() {
        return "errorNotFound?barcode={barcode}";
    }
}
