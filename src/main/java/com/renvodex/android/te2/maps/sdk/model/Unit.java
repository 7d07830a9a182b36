package com.renvodex.android.te2.maps.sdk.model;

public enum  Unit {
    METERS, FEET;

    /**
     * Conversion of feet to meters.
     * @param feet The value given in feet
     * @return The value in meters
     */
    public static float feetToMeters(float feet) {
        // One foot is 0.3048 m, e.g. 10 ft gives 3.048 m.
        final float FT_TO_MT = 0.3048f;
        return feet * FT_TO_MT;
    }

    /**
     * Conversion of meters to feet.
     * @param meters The value given in meters
     * @return The value in feet
     */
    public static float metersToFeet(float meters) {
        final float FT_TO_MT = 0.3048f;
        // Dividing by the same factor keeps the two conversions inverse: 3.048 m gives 10 ft.
        return meters / FT_TO_MT;
    }

}
