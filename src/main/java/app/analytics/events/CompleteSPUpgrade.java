/*
 * Wraps one PurchaseData as an analytics event. equals and hashCode delegate to it, so two events
 * match exactly when their purchase data compares equal.
 */
package app.analytics.events;

import app.poidetails.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

public final class CompleteSPUpgrade extends AnalyticsEvent {
    public final PurchaseData purchaseData;

    public CompleteSPUpgrade(PurchaseData purchaseData) {
        this.purchaseData = purchaseData;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompleteSPUpgrade)) {
            return false;
        }
        CompleteSPUpgrade other = (CompleteSPUpgrade) obj;
        if (!Intrinsics.areEqual(purchaseData, other.purchaseData)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null purchaseData must not reach this point, since it is dereferenced directly.
        return purchaseData.hashCode();
    }

    @Override
    public String toString() {
        return "CompleteSPUpgrade(purchaseData=" + purchaseData + ")";
    }
}
