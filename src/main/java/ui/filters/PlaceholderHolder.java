package ui.filters;

public abstract class PlaceholderHolder {
    /**
     * Composable wrapper around PlaceholderSlot, created once with a fixed key.
     */
    public static final d2.a_2 placeholderSlot;

    static {
        PlaceholderSlot slot = PlaceholderSlot.INSTANCE;
        Object lambdaHolder = d2.b_2.a;
        placeholderSlot = new d2.a_2(slot, false, 271157835);
    }
}
