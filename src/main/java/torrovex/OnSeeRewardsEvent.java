/*
 * Data-free pass-perk event shared through INSTANCE; every OnSeeRewardsEvent equals every other
 * and they share a constant hash, so it behaves as a single value that prints as OnSeeRewards.
 */
package torrovex;

public final class OnSeeRewardsEvent extends PassPerkEvent {
    public static final OnSeeRewardsEvent INSTANCE = new OnSeeRewardsEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnSeeRewardsEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -176950461;
    }

    @Override
    public final String toString() {
        return "OnSeeRewards";
    }
}
