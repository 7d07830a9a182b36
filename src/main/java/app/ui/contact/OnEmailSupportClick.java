/*
 * Carries the extras list for an email support action. The list must be non-null and defines
 * equality, hashing and the printed form.
 */
package app.ui.contact;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OnEmailSupportClick extends ContactAction {

    public final List extras;

    public OnEmailSupportClick(List extras) {
        Intrinsics.checkNotNullParameter(extras, "extras");
        this.extras = extras;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnEmailSupportClick)) {
            return false;
        }
        OnEmailSupportClick onEmailSupportClick = (OnEmailSupportClick) other;
        // List equality is element-wise and order-sensitive, so the same extras in a different
        // order compare unequal.
        return Intrinsics.areEqual(this.extras, onEmailSupportClick.extras);
    }

    @Override
    public final int hashCode() {
        return this.extras.hashCode();
    }

    @Override
    public final String toString() {
        return "OnEmailSupportClick(extras=" + this.extras + ")";
    }
}
