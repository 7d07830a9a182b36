/*
 * Renders poiDetails with the name, subtitle, open and selected state, distance and event captured
 * at construction, skipping the run when the changed mask and the composer allow. The changed
 * value handed to poiDetails is always 0.
 */
package app.poi;

import kotlin.Unit;

public final class PoiDetailsLambda implements kotlin.jvm.functions.Function2 {
    public final String name;
    public final String subtitle;
    public final boolean isOpen;
    public final boolean isSelected;
    public final String distance;
    public final park.signature.SignatureEvent poi;

    public PoiDetailsLambda(String name, String subtitle, boolean isOpen, boolean isSelected, String distance, park.signature.SignatureEvent poi) {
        this.name = name;
        this.subtitle = subtitle;
        this.isOpen = isOpen;
        this.isSelected = isSelected;
        this.distance = distance;
        this.poi = poi;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        // Only a masked result of 2 (for example changed 2) consults shouldSkip(); other values
        // such as 3 always render.
        if ((((Number) changed).intValue() & 0xb) == 2) {
            androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
            if (composer2.shouldSkip()) {
                composer2.skipToGroup();
                return Unit.INSTANCE;
            }
        }

        poiviews.PoiCardsKt.poiDetails(name, subtitle, isOpen, isSelected, distance, poi, composer, 0);

        return Unit.INSTANCE;
    }
}
