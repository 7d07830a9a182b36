package app.attractions.ui;

import app.poi2.Intensity;

/**
 * Maps each Intensity ordinal to a case number from 1 to 5, with 0 for any value not listed, so
 * switch statements still work after the enum changes.
 */
public abstract class SeverityIndex {
    public static final int[] $SwitchMap$app$poi2$Intensity;

    static {
        int[] is = new int[Intensity.values().length];
        try {
            is[Intensity.LOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Intensity.MILD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Intensity.MODERATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[Intensity.HIGH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[Intensity.AGGRESSIVE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$poi2$Intensity = is;
    }
}
