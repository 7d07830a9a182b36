/*
 * Lookup table from PoiIntensity ordinals to the case numbers 1 to 5, in the order LOW, MILD,
 * MODERATE, HIGH, AGGRESSIVE; for example, MODERATE maps to 3.
 */
package app.attractions.ui;

import app.poi2.PoiIntensity;

public abstract class SeverityIndex {
    public static final int[] $SwitchMap$app$poi2$Intensity;

    static {
        // Sized to all enum values, so any unlisted constant maps to 0; each catch keeps the table
        // usable if a listed constant is absent at run time.
        int[] is = new int[PoiIntensity.values().length];
        try {
            is[PoiIntensity.LOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PoiIntensity.MILD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PoiIntensity.MODERATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[PoiIntensity.HIGH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[PoiIntensity.AGGRESSIVE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$poi2$Intensity = is;
    }
}
