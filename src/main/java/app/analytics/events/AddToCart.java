/*
 * Wraps one PurchaseItem as a cart analytics event. Equality and hash delegate wholly to the item,
 * so two events with equal items are interchangeable as keys.
 */
package app.analytics.events;

import app.poidetails.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

public final class AddToCart extends AnalyticsEvent {
    public final PurchaseItem item;

    public AddToCart(PurchaseItem item) {
        this.item = item;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddToCart)) {
            return false;
        }
        AddToCart other = (AddToCart) obj;
        if (!Intrinsics.areEqual(item, other.item)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The item must be non-null here because it is dereferenced directly, while equals
        // compares through areEqual.
        return item.hashCode();
    }

    @Override
    public String toString() {
        return "AddToCart(item=" + item + ")";
    }
}
