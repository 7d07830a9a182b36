package app.ticket.ui;

// Ordinal lookup table for switches over the park enum.
public abstract class ParkSwitchMaps {
    public static final int[] $SwitchMap$parks$Park;

    static {
        // Unlisted ordinals stay 0, so a switch through this table falls to its default branch.
        int[] is = new int[app.park.Park.values().length];
        try {
            // NoSuchFieldError is swallowed so a removed constant leaves its slot 0 instead of
            // failing class init.
            is[app.park.Park.VALLEY_FAIR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$parks$Park = is;
    }
}
