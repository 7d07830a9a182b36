/*
 * Maps FastLaneType ordinals to switch case numbers: FASTLANEPLUS to 1, FASTLANE to 2, and any
 * other constant to 0, the array's default value.
 */
package app.wallet.ui;

import app.tickets2.FastLaneType;

public abstract class PassTypeSwitchMap {

    // Ordinal-to-case table for switches over FastLaneType.
    public static final int[] $SwitchMap$app$tickets2$FastLaneType;

    static {
        int[] mapping = new int[FastLaneType.values().length];
        // Catching NoSuchFieldError keeps the table buildable if a constant is absent at runtime;
        // that entry stays 0.
        try {
            mapping[FastLaneType.FASTLANEPLUS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[FastLaneType.FASTLANE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$tickets2$FastLaneType = mapping;
    }
}
