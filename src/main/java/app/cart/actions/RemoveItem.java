/*
 * Cart intent naming one item to remove; the item must be non-null at construction, and two
 * intents are equal when their items are equal by areEqual.
 */
package app.cart.actions;

import cart.AddItemRequest;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveItem extends ShoppingCartIntent {
    public final AddItemRequest item;

    public RemoveItem(AddItemRequest item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof RemoveItem) {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.item, ((RemoveItem) other).item);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Delegates to the item, which the constructor guarantees is non-null, so hashing agrees
        // with equals.
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        return "RemoveItem(item=" + this.item + ")";
    }
}
