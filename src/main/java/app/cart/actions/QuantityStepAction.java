/*
 * Click callback for one cart item. invoke reads the item's current quantity and steps it by one
 * in the direction set by kind. It then hands the item and the new quantity to the
 * onChangeItemQuantity handler and returns Unit.
 */
package app.cart.actions;

import cart.AddItemRequest;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

// Decreases (kind 0) or increases the item's quantity by one.
public final class QuantityStepAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final AddItemRequest $item;
    public final kotlin.jvm.functions.Function2 $onChangeItemQuantity;

    /**
     * Parameters come as handler, item, kind; nothing is checked until invoke runs.
     */
    public QuantityStepAction(kotlin.jvm.functions.Function2 onChangeItemQuantity, AddItemRequest addItemRequest, int kind) {
        this.kind = kind;
        this.$onChangeItemQuantity = onChangeItemQuantity;
        this.$item = addItemRequest;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 increments, so only 0 decrements.
        switch (this.kind) {
            case 0:
                Unit unit = kotlin.Unit.INSTANCE;
                kotlin.jvm.functions.Function2 onChangeItemQuantity = this.$onChangeItemQuantity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onChangeItemQuantity, "$onChangeItemQuantity");
                final AddItemRequest item = this.$item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
                // No lower bound is applied: quantity 1 is sent as 0 and quantity 0 as -1, and the
                // result is passed on unchanged.
                onChangeItemQuantity.invoke(item, item.quantity - 1);
                return unit;
            default:
                Unit unit2 = kotlin.Unit.INSTANCE;
                kotlin.jvm.functions.Function2 onChangeItemQuantity2 = this.$onChangeItemQuantity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onChangeItemQuantity2, "$onChangeItemQuantity");
                final AddItemRequest item2 = this.$item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item2, "$item");
                // Quantity 2 becomes 3; at Integer.MAX_VALUE the addition wraps to
                // Integer.MIN_VALUE.
                onChangeItemQuantity2.invoke(item2, item2.quantity + 1);
                return unit2;
        }
    }
}
