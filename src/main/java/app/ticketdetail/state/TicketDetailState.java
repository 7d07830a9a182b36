/*
 * Immutable snapshot of the ticket detail screen: loading flags, the ticket list and selected id,
 * filter, customers, perks, categories, and park and pass-activation flags. The constructor
 * rejects null for six required references and precomputes ticketItems, pairing each ticket with
 * its matching category. copy builds a new snapshot from a bitmask that picks, field by field, the
 * old value or a new one; the collectors call it inside compare-and-set loops. findSelectedIndex
 * locates the selected ticket in tickets. equals and hashCode cover all fourteen constructor
 * fields but not the derived ticketItems.
 */
package app.ticketdetail.state;

import app.tickets2.CategoryFilter;
import app.tickets2.Ticket;
import app.tickets2.WalletCategory;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TicketDetailState {
    public final List categories;
    public final List customers;
    public final boolean enablePassActivation;
    public final boolean isGoogleWalletLoading;
    public final boolean isInPark;
    public final boolean isLoading;
    public final boolean isPassPerksEnabled;
    public final boolean passActivationTriggered;
    /**
     * May be null; neither the constructor nor copy checks it.
     */
    public final String passDetailsTermsUrl;
    public final List perks;
    /**
     * Nullable: taken from the constructor's ticket argument without a check. equals allows null,
     * and a null adds 0 to the hash.
     */
    public final Ticket removeSelectedTicket;
    public final String selectedTicketId;
    /**
     * Derived in the constructor, with one Pair per ticket in tickets order. The second element is
     * null when no category matches. It is excluded from equals, hashCode and toString, so it only
     * mirrors tickets and categories.
     */
    public final ArrayList ticketItems;
    public final List tickets;
    public final CategoryFilter type;

    public TicketDetailState(boolean isLoading, List tickets, String selectedTicketId, CategoryFilter categoryFilter, List customers, Ticket ticket, List perks, List categories, boolean isGoogleWalletLoading, String passDetailsTermsUrl, boolean isInPark, boolean isPassPerksEnabled, boolean enablePassActivation, boolean passActivationTriggered) {
        // Only the six required references are checked, and a null one throws with that
        // parameter's name. removeSelectedTicket and passDetailsTermsUrl may be null.
        Intrinsics.checkNotNullParameter(tickets, "tickets");
        Intrinsics.checkNotNullParameter(selectedTicketId, "selectedTicketId");
        Intrinsics.checkNotNullParameter(categoryFilter, "type");
        Intrinsics.checkNotNullParameter(customers, "customers");
        Intrinsics.checkNotNullParameter(perks, "perks");
        Intrinsics.checkNotNullParameter(categories, "categories");
        this.isLoading = isLoading;
        this.tickets = tickets;
        this.selectedTicketId = selectedTicketId;
        this.type = categoryFilter;
        this.customers = customers;
        this.removeSelectedTicket = ticket;
        this.perks = perks;
        this.categories = categories;
        this.isGoogleWalletLoading = isGoogleWalletLoading;
        this.passDetailsTermsUrl = passDetailsTermsUrl;
        this.isInPark = isInPark;
        this.isPassPerksEnabled = isPassPerksEnabled;
        this.enablePassActivation = enablePassActivation;
        this.passActivationTriggered = passActivationTriggered;
        Iterable<Ticket> iterable = tickets;
        // The initial capacity is the size of tickets, since a List is a Collection;
        // collectionSizeOrDefault falls back to 10 only for other iterables.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // Pair each ticket with the category whose id matches the ticket's category.
        for (Ticket ticket2 : iterable) {
            // Linear search for each ticket, so building costs tickets times categories
            // comparisons. With duplicate category values, the first entry in categories wins.
            Iterator it = ((Iterable) this.categories).iterator();
            Object obj = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (Intrinsics.areEqual(((WalletCategory) next).category, ticket2.category)) {
                    obj = next;
                    break;
                }
            }
            // obj stays null when the loop ends without a match, which gives Pair(ticket, null).
            arrayList.add(new Pair(ticket2, (WalletCategory) obj));
        }
        this.ticketItems = arrayList;
    }

    /**
     * Each bit of mask keeps the old field; a clear bit takes the argument. Bits run from 1
     * (isLoading) to 8192 (passActivationTriggered), so 16383 keeps everything. Example: 16382
     * replaces isLoading only.
     */
    public static TicketDetailState copy(TicketDetailState ticketDetailState, boolean isLoading, List tickets, String selectedTicketId, CategoryFilter categoryFilter, List customers, Ticket ticket, ArrayList perks, List categories, boolean isGoogleWalletLoading, String passDetailsTermsUrl, boolean isInPark, boolean isPassPerksEnabled, boolean enablePassActivation, boolean passActivationTriggered, int mask) {
        // Example: mask 15359 clears only bit 1024, so isInPark comes from the argument and the
        // other thirteen fields come from the old state.
        boolean z7 = (mask & 1) != 0 ? ticketDetailState.isLoading : isLoading;
        List list5 = (mask & 2) != 0 ? ticketDetailState.tickets : tickets;
        String str3 = (mask & 4) != 0 ? ticketDetailState.selectedTicketId : selectedTicketId;
        CategoryFilter categoryFilter2 = (mask & 8) != 0 ? ticketDetailState.type : categoryFilter;
        List list6 = (mask & 16) != 0 ? ticketDetailState.customers : customers;
        Ticket ticket2 = (mask & 32) != 0 ? ticketDetailState.removeSelectedTicket : ticket;
        List list7 = (mask & 64) != 0 ? ticketDetailState.perks : perks;
        List list8 = (mask & 128) != 0 ? ticketDetailState.categories : categories;
        boolean z8 = (mask & 256) != 0 ? ticketDetailState.isGoogleWalletLoading : isGoogleWalletLoading;
        String str4 = (mask & 512) != 0 ? ticketDetailState.passDetailsTermsUrl : passDetailsTermsUrl;
        boolean z9 = (mask & 1024) != 0 ? ticketDetailState.isInPark : isInPark;
        boolean z10 = (mask & 2048) != 0 ? ticketDetailState.isPassPerksEnabled : isPassPerksEnabled;
        boolean z11 = (mask & 4096) != 0 ? ticketDetailState.enablePassActivation : enablePassActivation;
        boolean z12 = (mask & 8192) != 0 ? ticketDetailState.passActivationTriggered : passActivationTriggered;
        ticketDetailState.getClass();
        // These checks run on the values chosen above, so a null argument is harmless while its
        // mask bit keeps the old value. The collectors pass null for tickets, customers and others
        // with those bits set.
        Intrinsics.checkNotNullParameter(list5, "tickets");
        Intrinsics.checkNotNullParameter(str3, "selectedTicketId");
        Intrinsics.checkNotNullParameter(categoryFilter2, "type");
        Intrinsics.checkNotNullParameter(list6, "customers");
        Intrinsics.checkNotNullParameter(list7, "perks");
        Intrinsics.checkNotNullParameter(list8, "categories");
        // Building through the constructor recomputes ticketItems on every copy, even when only a
        // flag changes.
        return new TicketDetailState(z7, list5, str3, categoryFilter2, list6, ticket2, list7, list8, z8, str4, z9, z10, z11, z12);
    }

    /**
     * Returns the position of the first ticket whose id equals selectedTicketId, or -1 when none
     * does. Example: ids a, b, c with b selected gives 1; an empty list gives -1.
     */
    public final int findSelectedIndex() {
        int i = 0;
        Iterator it = this.tickets.iterator();
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            if (Intrinsics.areEqual(((Ticket) it.next()).id, this.selectedTicketId)) {
                break;
            }
            i++;
        }
        return i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketDetailState)) {
            return false;
        }
        TicketDetailState ticketDetailState = (TicketDetailState) other;
        // type is compared by reference because CategoryFilter is an enum. The other references
        // use areEqual, which accepts nulls, and ticketItems is ignored.
        return this.isLoading == ticketDetailState.isLoading && Intrinsics.areEqual(this.tickets, ticketDetailState.tickets) && Intrinsics.areEqual(this.selectedTicketId, ticketDetailState.selectedTicketId) && this.type == ticketDetailState.type && Intrinsics.areEqual(this.customers, ticketDetailState.customers) && Intrinsics.areEqual(this.removeSelectedTicket, ticketDetailState.removeSelectedTicket) && Intrinsics.areEqual(this.perks, ticketDetailState.perks) && Intrinsics.areEqual(this.categories, ticketDetailState.categories) && this.isGoogleWalletLoading == ticketDetailState.isGoogleWalletLoading && Intrinsics.areEqual(this.passDetailsTermsUrl, ticketDetailState.passDetailsTermsUrl) && this.isInPark == ticketDetailState.isInPark && this.isPassPerksEnabled == ticketDetailState.isPassPerksEnabled && this.enablePassActivation == ticketDetailState.enablePassActivation && this.passActivationTriggered == ticketDetailState.passActivationTriggered;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order, innermost call first, with 31 passed at each
        // step. The same fourteen fields as in equals are covered, so equal states hash alike.
        int b = strings.HashUtils.hash(this.customers, (this.type.hashCode() + strings.HashUtils.hash(this.selectedTicketId, strings.HashUtils.hash(this.tickets, Boolean.hashCode(this.isLoading) * 31, 31), 31)) * 31, 31);
        Ticket ticket = this.removeSelectedTicket;
        int b2 = strings.HashUtils.hash(this.categories, strings.HashUtils.hash(this.perks, (b + (ticket == null ? 0 : ticket.hashCode())) * 31, 31), 31);
        int d = strings.HashUtils.hash(this.isGoogleWalletLoading, b2, 31);
        String str = this.passDetailsTermsUrl;
        // A null passDetailsTermsUrl contributes 0, as a null removeSelectedTicket does above.
        int i = (d + (str != null ? str.hashCode() : 0)) * 31;
        return Boolean.hashCode(this.passActivationTriggered) + strings.HashUtils.hash(this.enablePassActivation, strings.HashUtils.hash(this.isPassPerksEnabled, strings.HashUtils.hash(this.isInPark, i, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TicketDetailState(isLoading=");
        sb.append(this.isLoading);
        sb.append(", tickets=");
        sb.append(this.tickets);
        sb.append(", selectedTicketId=");
        sb.append(this.selectedTicketId);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", customers=");
        sb.append(this.customers);
        sb.append(", removeSelectedTicket=");
        sb.append(this.removeSelectedTicket);
        sb.append(", perks=");
        sb.append(this.perks);
        sb.append(", categories=");
        sb.append(this.categories);
        sb.append(", isGoogleWalletLoading=");
        sb.append(this.isGoogleWalletLoading);
        sb.append(", passDetailsTermsUrl=");
        sb.append(this.passDetailsTermsUrl);
        sb.append(", isInPark=");
        sb.append(this.isInPark);
        sb.append(", isPassPerksEnabled=");
        sb.append(this.isPassPerksEnabled);
        sb.append(", enablePassActivation=");
        sb.append(this.enablePassActivation);
        sb.append(", passActivationTriggered=");
        return strings.HashUtils.appendField(sb, this.passActivationTriggered, ")");
    }
}
