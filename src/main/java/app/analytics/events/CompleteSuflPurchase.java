/*
 * Carries a list of purchased items as an analytics event. Equality follows List.equals, so the
 * same elements in the same order match and a reordered list does not.
 */
package app.analytics.events;

import app.poidetails.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CompleteSuflPurchase extends AnalyticsEvent {
    public final List items;

    public CompleteSuflPurchase(List items) {
        this.items = items;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompleteSuflPurchase)) {
            return false;
        }
        CompleteSuflPurchase other = (CompleteSuflPurchase) obj;
        if (!Intrinsics.areEqual(items, other.items)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // List.hashCode depends on element order, which is consistent with equals. The list must
        // be non-null here.
        return items.hashCode();
    }

    @Override
    public String toString() {
        return "CompleteSuflPurchase(items=" + items + ")";
    }
}
