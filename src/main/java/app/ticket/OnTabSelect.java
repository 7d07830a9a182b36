/*
 * TicketEvent carrying one required WalletTab, hashed and printed through that tab.
 */
package app.ticket;

import kotlin.jvm.internal.Intrinsics;

public final class OnTabSelect extends TicketEvent {
    public final WalletTab tab;

    public OnTabSelect(WalletTab tab) {
        // A null tab fails here, before the field is set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tab, "tab");
        this.tab = tab;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnTabSelect)) {
            return false;
        }
        // Tabs are compared with ==, so two events are equal only when they hold the same
        // WalletTab instance.
        if (this.tab == ((OnTabSelect) other).tab) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.tab.hashCode();
    }

    public final String toString() {
        return "OnTabSelect(tab=" + this.tab + ")";
    }
}
