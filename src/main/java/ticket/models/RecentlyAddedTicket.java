/*
 * Immutable value type for a recently added ticket: a long id, a required barcode and a long
 * timestamp, with value equality over all three.
 */
package ticket.models;

import i1.l_2;

import kotlin.jvm.internal.Intrinsics;

public final class RecentlyAddedTicket {
    public final String barcode;
    public final long id;
    public final long timestamp;

    /**
     * Parameters run id, timestamp, barcode; only barcode is null-checked.
     */
    public RecentlyAddedTicket(long id, long timestamp, String barcode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(barcode, "barcode");
        this.id = id;
        this.barcode = barcode;
        this.timestamp = timestamp;
    }

    /**
     * Builds an entry with id 0. Because equals compares id, this entry does not equal one with
     * the same barcode and timestamp but id 5.
     */
    public RecentlyAddedTicket(String barcode, long timestamp) {
        this(0L, timestamp, barcode);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecentlyAddedTicket)) {
            return false;
        }
        RecentlyAddedTicket recentlyAddedTicket = (RecentlyAddedTicket) other;
        if (this.id != recentlyAddedTicket.id || !kotlin.jvm.internal.Intrinsics.areEqual(this.barcode, recentlyAddedTicket.barcode) || this.timestamp != recentlyAddedTicket.timestamp) {
            return false;
        }
        return true;
    }

    /**
     * The id's hash, through Long.hashCode, seeds the result and the timestamp's hash is added
     * last.
     */
    @Override
    public final int hashCode() {
        return Long.hashCode(this.timestamp) + l_2.c(this.barcode, Long.hashCode(this.id) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RecentlyAddedTicket(id=");
        sb.append(this.id);
        sb.append(", barcode=");
        sb.append(this.barcode);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(")");
        return sb.toString();
    }
}
