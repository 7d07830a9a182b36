/*
 * Data-free pass-perk event shared through INSTANCE; equals accepts any
 * OpenExpiredRedeemedPerkEvent and hashCode is constant, so all instances compare and hash as one
 * value, printed as OpenExpiredRedeemedPerk.
 */
package torrovex;

public final class OpenExpiredRedeemedPerkEvent extends PassPerkEvent {
    public static final OpenExpiredRedeemedPerkEvent INSTANCE = new OpenExpiredRedeemedPerkEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenExpiredRedeemedPerkEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -444533935;
    }

    @Override
    public final String toString() {
        return "OpenExpiredRedeemedPerk";
    }
}
