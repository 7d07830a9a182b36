/*
 * Bundles a raw list of tickets with a shopping cart as one immutable pair that is compared by
 * value.
 */
package checkout.payment;

import kotlin.jvm.internal.Intrinsics;

import commerce.cart.ShoppingCart;

import java.util.ArrayList;
import java.util.List;

public final class Payment {

    public final List tickets;
    public final ShoppingCart cart;

    /**
     * The list is stored as given, so later changes the caller makes to it show through tickets,
     * equals and hashCode.
     */
    public Payment(ArrayList tickets, ShoppingCart cart) {
        this.tickets = tickets;
        this.cart = cart;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Payment)) return false;
        Payment other = (Payment) o;
        // List equality compares elements in order, so the same tickets in another order make two
        // payments unequal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tickets, other.tickets)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cart, other.cart)) return false;
        return true;
    }

    public final int hashCode() {
        return this.cart.hashCode() + (this.tickets.hashCode() * 31);
    }

    public final String toString() {
        return "Payment(tickets=" + this.tickets + ", cart=" + this.cart + ")";
    }
}
