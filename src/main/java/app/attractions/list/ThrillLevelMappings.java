/*
 * Builds, once at class load, a table from PoiIntensity ordinals to case numbers: LOW 1, MILD 2,
 * MODERATE 3, HIGH 4, AGGRESSIVE 5.
 */
package app.attractions.list;

import app.poi2.PoiIntensity;

public abstract class ThrillLevelMappings {
    public static final int[] $SwitchMap$places$ThrillLevel;

    // Ordinal lookup table for switches over the enum; constants missing at runtime are skipped.
    static {
        // Sized from values(), so any constant without an entry reads as 0, a value none of the
        // five listed receives.
        int[] mapping = new int[PoiIntensity.values().length];
        try {
            mapping[PoiIntensity.LOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PoiIntensity.MILD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PoiIntensity.MODERATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PoiIntensity.HIGH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PoiIntensity.AGGRESSIVE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$places$ThrillLevel = mapping;
    }
}
