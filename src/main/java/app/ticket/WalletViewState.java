/*
 * Immutable snapshot of the wallet screen state. The constructor stores thirteen inputs and
 * derives two more from them: `hasCartItems` and the filtered `visibleTabs` list. `copy` builds a
 * new state from an old one plus replacement values chosen by a bit mask, and passes them back
 * through the constructor so the derived fields are recomputed. Equality, hashing and the string
 * form cover only the thirteen stored inputs.
 */
package app.ticket;

import app.tickets2.CategoryFilter;
import app.tickets2.Ticket;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;
import java.util.Iterator;

public final class WalletViewState {
    public final boolean isVisitStarted;
    public final boolean isThereUnreadMessages;
    public final boolean isShoppingCartEmpty;
    public final boolean isUserLoggedIn;
    public final WalletTab currentTab;
    public final boolean isLoading;
    public final Ticket removeSelectedTicket;
    public final CategoryFilter walletFilterType;
    public final String barcode;
    public final String awsToken;
    public final boolean isWalletLoading;
    public final boolean isPassPerksEnabled;
    public final boolean isAdyenAvailable;
    public final boolean hasCartItems;
    /**
     * Subset of `WalletTab` entries in declaration order, filtered by the pass-perks and payment
     * flags.
     */
    public final java.util.ArrayList<WalletTab> visibleTabs;

    public WalletViewState(boolean isVisitStarted, boolean isThereUnreadMessages, boolean isShoppingCartEmpty, boolean isUserLoggedIn, WalletTab currentTab, boolean isLoading, Ticket removeSelectedTicket,
                           CategoryFilter walletFilterType, String barcode, String awsToken, boolean isWalletLoading, boolean isPassPerksEnabled, boolean isAdyenAvailable) {
        // Only these three inputs are null-checked; `removeSelectedTicket` and `barcode` may be
        // null, and `hashCode` guards for that.
        kotlin.jvm.internal.Intrinsics.checkNotNull(currentTab, "currentTab");
        kotlin.jvm.internal.Intrinsics.checkNotNull(walletFilterType, "walletFilterType");
        kotlin.jvm.internal.Intrinsics.checkNotNull(awsToken, "awsToken");
        this.isVisitStarted = isVisitStarted;
        this.isThereUnreadMessages = isThereUnreadMessages;
        this.isShoppingCartEmpty = isShoppingCartEmpty;
        this.isUserLoggedIn = isUserLoggedIn;
        this.currentTab = currentTab;
        this.isLoading = isLoading;
        this.removeSelectedTicket = removeSelectedTicket;
        this.walletFilterType = walletFilterType;
        this.barcode = barcode;
        this.awsToken = awsToken;
        this.isWalletLoading = isWalletLoading;
        this.isPassPerksEnabled = isPassPerksEnabled;
        this.isAdyenAvailable = isAdyenAvailable;
        // Always the negation of `isShoppingCartEmpty`, so the two flags cannot disagree.
        this.hasCartItems = !isShoppingCartEmpty;
        // Walks every tab in declaration order. `PassesAndTickets` is always kept, `PassPerks`
        // only when pass perks are enabled, and `Pay` only when the payment flag is set. Example:
        // perks false and payment true gives [PassesAndTickets, Pay]. This reads
        // `this.isPassPerksEnabled`, so the field assignment above must come first.
        Iterable entries = WalletTab.getEntries();
        java.util.ArrayList<WalletTab> tabs = new java.util.ArrayList<>();
        Iterator iterator = entries.iterator();

        while(iterator.hasNext()) {
            WalletTab tab = (WalletTab)iterator.next();
            switch(tab) {
                case PassesAndTickets:
                    tab = WalletTab.PassesAndTickets;
                    break;
                case PassPerks:
                    if (!this.isPassPerksEnabled) {
                        tab = null;
                    } else {
                        tab = WalletTab.PassPerks;
                    }
                    break;
                case Pay:
                    if (!isAdyenAvailable) {
                        tab = null;
                        break;
                    } else {
                        tab = WalletTab.Pay;
                        break;
                    }
                // Any `WalletTab` constant without its own case lands here and throws instead of
                // being silently kept or dropped.
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // A null here marks a tab hidden by its flag.
            if (tab != null) {
                tabs.add(tab);
            }
        }

        this.visibleTabs = tabs;
    }

    // Each set bit in mask keeps the corresponding field of viewState instead of the given value.
    public static WalletViewState copy(WalletViewState viewState, boolean isShoppingCartEmpty, boolean isUserLoggedIn, WalletTab currentTab, boolean isLoading, Ticket removeSelectedTicket, String awsToken, boolean isWalletLoading, boolean isPassPerksEnabled, int mask) {
        // Bits 1, 2, 128, 256 and 4096 have no matching parameter, so clearing them yields false
        // or null. Callers must set bit 128, or the null filter fails the check below and throws.
        // Example: mask 8191 keeps everything, while 8175 (8191 without 16) replaces only the
        // current tab.
        boolean visitStarted = (mask & 1) != 0 ? viewState.isVisitStarted : false;
        boolean unreadMessages = (mask & 2) != 0 ? viewState.isThereUnreadMessages : false;
        boolean cartEmpty = (mask & 4) != 0 ? viewState.isShoppingCartEmpty : isShoppingCartEmpty;
        boolean loggedIn = (mask & 8) != 0 ? viewState.isUserLoggedIn : isUserLoggedIn;
        WalletTab tab = (mask & 16) != 0 ? viewState.currentTab : currentTab;
        // Reuses the `isLoading` parameter slot for the chosen value instead of a new local.
        isLoading = (mask & 32) != 0 ? viewState.isLoading : isLoading;
        Ticket ticket = (mask & 64) != 0 ? viewState.removeSelectedTicket : removeSelectedTicket;
        CategoryFilter filterType = (mask & 128) != 0 ? viewState.walletFilterType : null;
        String barcode = (mask & 256) != 0 ? viewState.barcode : null;
        String token = (mask & 512) != 0 ? viewState.awsToken : awsToken;
        boolean walletLoading = (mask & 1024) != 0 ? viewState.isWalletLoading : isWalletLoading;
        boolean passPerksEnabled = (mask & 2048) != 0 ? viewState.isPassPerksEnabled : isPassPerksEnabled;
        boolean adyenAvailable = (mask & 4096) != 0 ? viewState.isAdyenAvailable : false;
        // The chosen values are checked before the constructor repeats the same checks.
        kotlin.jvm.internal.Intrinsics.checkNotNull(tab, "currentTab");
        kotlin.jvm.internal.Intrinsics.checkNotNull(filterType, "walletFilterType");
        kotlin.jvm.internal.Intrinsics.checkNotNull(token, "awsToken");
        // The constructor recomputes `hasCartItems` and `visibleTabs` from the merged flags, so
        // they follow the copied values rather than the old state's lists.
        return new WalletViewState(visitStarted, unreadMessages, cartEmpty, loggedIn, tab, isLoading, ticket, filterType, barcode, token, walletLoading, passPerksEnabled, adyenAvailable);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WalletViewState)) {
            return false;
        } else {
            WalletViewState that = (WalletViewState)other;
            // Compares the thirteen stored inputs in declaration order. `hasCartItems` and
            // `visibleTabs` are skipped because they follow entirely from compared fields. The
            // enum fields are compared by identity.
            if (this.isVisitStarted != that.isVisitStarted) {
                return false;
            } else if (this.isThereUnreadMessages != that.isThereUnreadMessages) {
                return false;
            } else if (this.isShoppingCartEmpty != that.isShoppingCartEmpty) {
                return false;
            } else if (this.isUserLoggedIn != that.isUserLoggedIn) {
                return false;
            } else if (this.currentTab != that.currentTab) {
                return false;
            } else if (this.isLoading != that.isLoading) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.removeSelectedTicket, that.removeSelectedTicket)) {
                return false;
            } else if (this.walletFilterType != that.walletFilterType) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.barcode, that.barcode)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.awsToken, that.awsToken)) {
                return false;
            } else if (this.isWalletLoading != that.isWalletLoading) {
                return false;
            } else if (this.isPassPerksEnabled != that.isPassPerksEnabled) {
                return false;
            } else {
                return this.isAdyenAvailable == that.isAdyenAvailable;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds fields in declaration order with multiplier 31, adding `isAdyenAvailable` last
        // without a further multiply. The nullable ticket and barcode contribute 0 when absent.
        int result = Boolean.hashCode(this.isVisitStarted) * 31;
        result = strings.HashUtils.hash(this.isThereUnreadMessages, result, 31);
        result = strings.HashUtils.hash(this.isShoppingCartEmpty, result, 31);
        result = strings.HashUtils.hash(this.isUserLoggedIn, result, 31);
        result = (this.currentTab.hashCode() + result) * 31;
        result = strings.HashUtils.hash(this.isLoading, result, 31);
        Ticket ticket = this.removeSelectedTicket;
        result = (result + (ticket == null ? 0 : ticket.hashCode())) * 31;
        result = (this.walletFilterType.hashCode() + result) * 31;
        String barcode = this.barcode;
        result = (result + (barcode != null ? barcode.hashCode() : 0)) * 31;
        result = strings.HashUtils.hash(this.awsToken, result, 31);
        result = strings.HashUtils.hash(this.isWalletLoading, result, 31);
        result = strings.HashUtils.hash(this.isPassPerksEnabled, result, 31);
        return Boolean.hashCode(this.isAdyenAvailable) + result;
    }

    @Override
    public final String toString() {
        // Prints the thirteen stored inputs, including `awsToken` and `barcode` as given. The
        // derived tab list is not printed.
        return strings.HashUtils.appendField(new StringBuilder("WalletViewState(isVisitStarted=")
                .append(this.isVisitStarted)
                .append(", isThereUnreadMessages=")
                .append(this.isThereUnreadMessages)
                .append(", isShoppingCartEmpty=")
                .append(this.isShoppingCartEmpty)
                .append(", isUserLoggedIn=")
                .append(this.isUserLoggedIn)
                .append(", currentTab=")
                .append(this.currentTab)
                .append(", isLoading=")
                .append(this.isLoading)
                .append(", removeSelectedTicket=")
                .append(this.removeSelectedTicket)
                .append(", walletFilterType=")
                .append(this.walletFilterType)
                .append(", barcode=")
                .append(this.barcode)
                .append(", awsToken=")
                .append(this.awsToken)
                .append(", isWalletLoading=")
                .append(this.isWalletLoading)
                .append(", isPassPerksEnabled=")
                .append(this.isPassPerksEnabled)
                .append(", isAdyenAvailable="),
                this.isAdyenAvailable,
                ")");
    }
}
