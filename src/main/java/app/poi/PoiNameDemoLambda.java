/*
 * Composes a poiCard filled with fixed demo strings, the current time and two providers that
 * return Unit. A new Date is taken from Instant.now() on every run that is not skipped, so each
 * such run passes a fresh timestamp.
 */
package app.poi;

import kotlin.Unit;

import java.time.Instant;
import java.util.Date;

public final class PoiNameDemoLambda implements kotlin.jvm.functions.Function2 {
    public static final PoiNameDemoLambda INSTANCE = new PoiNameDemoLambda();

    @Override
    public final Object invoke(Object value, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        if ((((Number) changed).intValue() & 0xb) == 2) {
            androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
            if (composer2.shouldSkip()) {
                composer2.skipToGroup();
                return Unit.INSTANCE;
            }
        }

        Date now = Date.from(Instant.now());
        // IndexedProviderLambda indexes 0 and 1 both break out of the switch and return Unit.
        poiviews.PoiCardKt.poiCard(null, true, "Poi Name", null, "landmark", "0.5 miles", new IndexedProviderLambda(0), new IndexedProviderLambda(1), now, false, null, false, composer, 148598192, 0, 3585);

        return Unit.INSTANCE;
    }
}
