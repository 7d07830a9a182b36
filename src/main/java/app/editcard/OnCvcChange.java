/*
 * Edit-card action carrying CVC text, built by EditCardInputHandler case 2 from each input value
 * with no length check.
 */
package app.editcard;

import kotlin.jvm.internal.Intrinsics;

public final class OnCvcChange extends EditCardAction {

    public final String cvc;

    /**
     * Rejects null text, so hashCode can call cvc.hashCode() unguarded.
     */
    public OnCvcChange(String cvc) {
        Intrinsics.checkNotNullParameter(cvc, "cvc");
        this.cvc = cvc;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if ((other instanceof OnCvcChange) == false) return false;
        OnCvcChange that = (OnCvcChange) other;
        if (!Intrinsics.areEqual(cvc, that.cvc)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return cvc.hashCode();
    }

    @Override
    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("OnCvcChange(cvc="), this.cvc, ")");
    }
}
