package app.cart.actions;

import kotlin.jvm.internal.Intrinsics;

public final class OnRedirect extends ShoppingCartIntent {
    public final String destination;

    /**
     * The destination is not null-checked here, but hashCode dereferences it.
     */
    public OnRedirect(String str) {
        this.destination = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnRedirect)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.destination, ((OnRedirect) obj).destination);
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if the destination was constructed as null.
        return this.destination.hashCode();
    }

    @Override
    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("OnRedirect(destination="), this.destination, ")");
    }
}
