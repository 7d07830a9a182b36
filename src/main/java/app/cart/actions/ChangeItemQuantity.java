/*
 * Cart intent carrying an item and the quantity requested for it; two instances are equal when
 * both fields match.
 */
package app.cart.actions;

import cart.AddItemRequest;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeItemQuantity extends ShoppingCartIntent {
    public final AddItemRequest item;
    public final int quantity;

    /**
     * Only item is null-checked; quantity may be any int, zero or negative included.
     */
    public ChangeItemQuantity(AddItemRequest item, int quantity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
        this.quantity = quantity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeItemQuantity)) {
            return false;
        }
        ChangeItemQuantity changeItemQuantity = (ChangeItemQuantity) other;
        // Items are compared with areEqual first, and the quantity decides only when the items
        // match.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.item, changeItemQuantity.item)) {
            return this.quantity == changeItemQuantity.quantity;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Item hash times 31 plus quantity: an item hash of 10 and a quantity of 3 give 313, and
        // the item cannot be null here.
        return Integer.hashCode(this.quantity) + (this.item.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ChangeItemQuantity(item=" + this.item + ", quantity=" + this.quantity + ")";
    }
}
