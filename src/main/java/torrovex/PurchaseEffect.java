/*
 * Effect value carrying the purchase address that OpenPurchaseUrlAction parses and opens; that
 * action accepts no other effect type and throws for one.
 */
package torrovex;

import kotlin.jvm.internal.Intrinsics;
/**
 * Effect that carries the address to open. Equality and hash depend only on beldaVexUrl, which
 * is never null.
 */
public final class PurchaseEffect extends PassPerkEffect {
    public final String beldaVexUrl;

    public PurchaseEffect(String beldaVexUrl) {
        Intrinsics.checkNotNullParameter(beldaVexUrl, "beldaVexUrl");
        this.beldaVexUrl = beldaVexUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchaseEffect)) {
            return false;
        }
        PurchaseEffect that = (PurchaseEffect) other;
        if (!Intrinsics.areEqual(this.beldaVexUrl, that.beldaVexUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.beldaVexUrl.hashCode();
    }

    @Override
    public final String toString() {
        // The label printed is PurchaseEvent rather than the class name, so logs show that text.
        return strings.HashUtils.appendField(new StringBuilder("PurchaseEvent(beldaVexUrl="), this.beldaVexUrl, ")");
    }
}
