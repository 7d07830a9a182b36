/*
 * Action bundling a Ticket with a context object; two instances are equal only when both the
 * ticket and the context are equal, and the hash mixes both fields so either one changing changes
 * it.
 */
package app.checkout.screens;

import app.tickets2.Ticket;
import app.ui.forms.UiContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class AddToWallet extends OrderSummaryAction {
    public final Ticket ticket;
    public final Function0 context;

    public AddToWallet(Ticket ticket, UiContext context) {
        this.ticket = ticket;
        this.context = context;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AddToWallet)) return false;
        AddToWallet otherAction = (AddToWallet) other;
        if (!Intrinsics.areEqual(this.ticket, otherAction.ticket)) return false;
        if (!Intrinsics.areEqual(this.context, otherAction.context)) return false;
        return true;
    }

    public final int hashCode() {
        int result = this.ticket.hashCode();
        // The usual 31-multiplier mix: a ticket hash of 2 and a context hash of 5 give 2 * 31 + 5
        // = 67; int overflow simply wraps around rather than failing.
        return (result * 31) + this.context.hashCode();
    }

    public final String toString() {
        return "AddToWallet(paymentTicket=" + this.ticket + ", context=" + this.context + ")";
    }
}
