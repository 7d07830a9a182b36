/*
 * Holds a required click callback and an optional subtitle as one ActionItem variant, with
 * equality and hashing over both.
 */
package app.ui.action;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class OrderAction extends ActionItem {
    public final Function0 onClick;
    public final String subtitle;

    public OrderAction(String subtitle, Function0 onClick) {
        super();
        // onClick must be non-null; subtitle may be null.
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.onClick = onClick;
        this.subtitle = subtitle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof OrderAction)) {
                return false;
            }
            OrderAction orderAction = (OrderAction) other;
            return Intrinsics.areEqual(this.onClick, orderAction.onClick) && Intrinsics.areEqual(this.subtitle, orderAction.subtitle);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String subtitle = this.subtitle;
        int hashCode = subtitle == null ? 0 : subtitle.hashCode();
        // onClick's hash is multiplied by 31 and the subtitle's hash is added, with a null
        // subtitle adding 0; this is the reverse of MenuAction's field order.
        return hashCode + (this.onClick.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Order(onClick=" + this.onClick + ", subtitle=" + this.subtitle + ')';
    }
}
