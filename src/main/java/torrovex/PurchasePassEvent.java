/*
 * Data-free pass-perk event shared through INSTANCE; all PurchasePassEvent objects are equal under
 * equals and share a constant hash, so it acts as one value that prints as PurchasePass.
 */
package torrovex;

public final class PurchasePassEvent extends PassPerkEvent {
    public static final PurchasePassEvent INSTANCE = new PurchasePassEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchasePassEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -473855643;
    }

    @Override
    public final String toString() {
        return "PurchasePass";
    }
}
