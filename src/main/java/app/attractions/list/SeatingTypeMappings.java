package app.attractions.list;

import app.poi2.PoiVenueType;

/**
 * Maps SeatingType ordinals to case numbers starting at 1; a 0 entry means the constant has no
 * case.
 */
public abstract class SeatingTypeMappings {
    public static final int[] $SwitchMap$places$SeatingType;

    // Ordinal lookup table for switches over the enum; constants missing at runtime are skipped.
    static {
        // Sized from the enum at runtime, so constants added later get a 0 entry instead of an
        // index error.
        int[] mapping = new int[PoiVenueType.values().length];
        try {
            mapping[PoiVenueType.INDOOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PoiVenueType.OUTDOOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PoiVenueType.VERANDA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$places$SeatingType = mapping;
    }
}
