/*
 * Cart intent carrying a redirect destination string; RedirectEffect creates it from a non-null
 * redirect URL and passes it to the view model's action handler.
 */
package app.cart.actions;

import kotlin.jvm.internal.Intrinsics;

public final class OnRedirect extends ShoppingCartIntent {
    public final String destination;

    public OnRedirect(String destination) {
        this.destination = destination;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnRedirect)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.destination, ((OnRedirect) other).destination);
    }

    @Override
    public final int hashCode() {
        return this.destination.hashCode();
    }

    @Override
    public final String toString() {
        // Builds text of the form OnRedirect(destination=...) by passing the field and the closing
        // parenthesis to appendField.
        return strings.HashUtils.appendField(new StringBuilder("OnRedirect(destination="), this.destination, ")");
    }
}
