/*
 * Wraps a single click callback as an ActionItem variant whose equality, hash and text all come
 * from that callback.
 */
package app.ui.action;

import app.ui.event.PoiDetailsInvoker;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseAction extends ActionItem {
    public final Function0 onClick;

    /**
     * The constructor accepts the narrower PoiDetailsInvoker and stores it as a Function0.
     */
    public PurchaseAction(PoiDetailsInvoker onClick) {
        // No null check is made here, and hashCode dereferences onClick, so a null stored here
        // would throw there.
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PurchaseAction)) {
                return false;
            }
            // areEqual compares null-safely, so equality itself tolerates a null callback.
            return Intrinsics.areEqual(this.onClick, ((PurchaseAction) other).onClick);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.onClick.hashCode();
    }

    @Override
    public final String toString() {
        return "Purchase(onClick=" + this.onClick + ')';
    }
}
