package app.coroutine;

// Maps each DistanceUnit ordinal to the case index used when switching over it.
public abstract class DistanceUnitMapping {
    public static final int[] $SwitchMap$app$coroutine$DistanceUnit;

    static {
        // Array slots for constants that are not assigned below keep the default 0.
        int[] ordinals = new int[DistanceUnit.values().length];
        try {
            ordinals[DistanceUnit.Imperial.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DistanceUnit.Metric.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$coroutine$DistanceUnit = ordinals;
    }
}
