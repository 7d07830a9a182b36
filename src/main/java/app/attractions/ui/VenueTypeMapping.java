/*
 * Builds a table indexed by PoiVenueType ordinal that gives OUTDOOR 1, INDOOR 2 and VERANDA 3, and
 * leaves every other constant at 0, for use as switch case numbers.
 */
package app.attractions.ui;

import app.poi2.PoiVenueType;

public abstract class VenueTypeMapping {
    // Ordinal lookup table used when switching over SeatingArea.
    public static final int[] $SwitchMap$app$poi2$SeatingArea;

    static {
        int[] mapping = new int[PoiVenueType.values().length];
        try {
            mapping[PoiVenueType.OUTDOOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PoiVenueType.INDOOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PoiVenueType.VERANDA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$poi2$SeatingArea = mapping;
    }
}
