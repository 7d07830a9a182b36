/*
 * Maps each PoiCategory ordinal to a case number from 1 to 5 for switch statements over the
 * category.
 */
package app.ui.event;

import app.poi2.PoiCategory;

// Switch indices for PoiCategory values.
public abstract class PoiCategoryMapping {
    public static final int[] $SwitchMap$app$poi2$PoiCategory;

    static {
        // Sized from values() so every ordinal has a slot; categories not assigned below stay 0,
        // which matches no case.
        int[] indices = new int[PoiCategory.values().length];
        // A NoSuchFieldError here leaves that slot at 0 instead of failing class initialisation.
        try {
            indices[PoiCategory.RIDE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[PoiCategory.MAZE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indices[PoiCategory.DINING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            indices[PoiCategory.SHOW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            indices[PoiCategory.CABANA.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$poi2$PoiCategory = indices;
    }
}
