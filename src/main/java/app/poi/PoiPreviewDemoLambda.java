/*
 * Composes poiHeader with fixed demo values. It places two ServiceProvider instances (28 and 29)
 * in the positions PoiPreviewContentLambda uses for the details and navigate callbacks. Runs skip
 * when the changed mask and the composer allow.
 */
package app.poi;

import kotlin.Unit;

import app.ui.details.ServiceProvider;

public final class PoiPreviewDemoLambda implements kotlin.jvm.functions.Function2 {
    public static final PoiPreviewDemoLambda INSTANCE = new PoiPreviewDemoLambda();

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

        ServiceProvider serviceProvider = new ServiceProvider(28);
        ServiceProvider serviceProvider2 = new ServiceProvider(29);
        // By position: name "generic", subtitle "bla bla", address "subtitle", distance null,
        // waitTime "0.5 miles", poi null; isOpen, isFavorite and isSelected are true.
        composables.PoiHeaderKt.poiHeader(null, true, "generic", "bla bla", "subtitle", true, null, true, "0.5 miles", false, serviceProvider, serviceProvider2, null, false, composer, 115043760, 54, 12801);

        return Unit.INSTANCE;
    }
}
