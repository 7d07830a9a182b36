/*
 * Maps each PoiCategory ordinal to a switch index: RIDE to 1, SHOW to 2, DINING to 3, and every
 * other constant to 0.
 */
package app.category;

import app.poi2.PoiCategory;

public abstract class CategorySwitchMap {
    public static final int[] $SwitchMap$app$poi2$PoiCategory;

    static {
        int[] ordinals = new int[PoiCategory.values().length];
        // Each NoSuchFieldError is swallowed so a constant absent at runtime leaves its slot at 0.
        try {
            ordinals[PoiCategory.RIDE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PoiCategory.SHOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PoiCategory.DINING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$poi2$PoiCategory = ordinals;
    }
}
