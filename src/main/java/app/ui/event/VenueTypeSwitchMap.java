/*
 * Builds a table indexed by PoiCategory ordinal that maps DINING to 1, SHOW to 2 and every other
 * category to 0. If either constant is missing at run time, its entry simply stays 0.
 */
package app.ui.event;

import app.poi2.PoiCategory;

public abstract class VenueTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[PoiCategory.values().length];
        try {
            iArr[PoiCategory.DINING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PoiCategory.SHOW.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
