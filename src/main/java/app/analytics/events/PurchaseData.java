/*
 * Groups a purchase's items, total and date into one value object that CompleteSPUpgrade events
 * carry. None of the three fields is null-checked, and equality compares them in order.
 */
package app.analytics.events;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseData {
    public final String date;
    public final List items;
    public final String total;

    /**
     * Takes an ArrayList but stores it as a List. The reference is kept without copying, so later
     * changes to the caller's list show through here.
     */
    public PurchaseData(ArrayList items, String total, String date) {
        this.items = items;
        this.total = total;
        this.date = date;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseData)) {
            return false;
        }
        PurchaseData other = (PurchaseData) obj;
        List otherItems = other.items;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.items, otherItems)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(total, other.total)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(date, other.date)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // items and date fall back to 0 when null. For example, with null items and a null date,
        // only the HashUtils.hash result for total remains.
        int hash = (items == null ? 0 : items.hashCode()) * 31;
        int combined = strings.HashUtils.hash(total, hash, 31);
        return (date == null ? 0 : date.hashCode()) + combined;
    }

    @Override
    public String toString() {
        return strings.HashUtils.concat(new StringBuilder("PurchaseData(items=").append(items).append(", total=").append(total).append(", date="), date, ")");
    }
}
