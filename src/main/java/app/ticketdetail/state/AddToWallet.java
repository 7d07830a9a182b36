/*
 * Event holding a selected index and a UI context, compared by value. Two events are equal only
 * when both the index and the context match.
 */
package app.ticketdetail.state;

import app.ui.forms.UiContext;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class AddToWallet extends TicketDetailEvent {
    public final int selectedIndex;
    /**
     * Declared as Function0 but assigned the UiContext argument, so UiContext has to be a
     * Function0 subtype for this to compile.
     */
    public final Function0 context;

    public AddToWallet(int selectedIndex, UiContext uiContext) {
        this.selectedIndex = selectedIndex;
        this.context = uiContext;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddToWallet)) {
            return false;
        }
        AddToWallet addToWallet = (AddToWallet) other;
        return this.selectedIndex == addToWallet.selectedIndex && Intrinsics.areEqual(this.context, addToWallet.context);
    }

    @Override
    public final int hashCode() {
        // Dereferences context, so a null context throws here. Example: index 2 gives
        // context.hashCode() + 62.
        return this.context.hashCode() + Integer.hashCode(this.selectedIndex) * 31;
    }

    @Override
    public final String toString() {
        return "AddToWallet(selectedIndex=" + this.selectedIndex + ", context=" + this.context + ")";
    }
}
