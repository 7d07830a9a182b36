/*
 * Builds two lookup tables once, at class load: one for PoiSortOrder and one for PoiCategory. Each
 * table maps a constant's ordinal to a small case number starting at 1. A lookup by ordinal
 * therefore gives a case number fixed by this listing, not by the enum's declaration order.
 */
package app.attractions.list;

import app.poi2.PoiSortOrder;
import app.poi2.PoiCategory;

public abstract class PoiListMappings {
    public static final int[] $SwitchMap$places$PoiSortOrder;
    public static final int[] $SwitchMap$places$PoiType;

    // Ordinal lookup tables for switches over the enums; constants missing at runtime are skipped.
    static {
        // Sized from values(), so a constant with no entry reads as 0, a value none of the listed
        // ones get; for example DISTANCE gives 1 and Z_TO_A gives 4.
        int[] sortMapping = new int[PoiSortOrder.values().length];
        try {
            sortMapping[PoiSortOrder.DISTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sortMapping[PoiSortOrder.WAIT_TIMES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sortMapping[PoiSortOrder.A_TO_Z.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sortMapping[PoiSortOrder.Z_TO_A.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$places$PoiSortOrder = sortMapping;
        // Eight categories get 1 to 8 in listing order, RIDE first and CABANA last.
        int[] typeMapping = new int[PoiCategory.values().length];
        try {
            typeMapping[PoiCategory.RIDE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[PoiCategory.SHOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[PoiCategory.DINING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[PoiCategory.MAZE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[PoiCategory.SHOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[PoiCategory.RESTROOM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[PoiCategory.GUEST_SERVICE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[PoiCategory.CABANA.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$places$PoiType = typeMapping;
    }
}
