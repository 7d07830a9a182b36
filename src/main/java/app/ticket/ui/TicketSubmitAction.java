/*
 * Builds an OnShare event and sends it to a captured handler when invoked with no arguments. The
 * event carries a season-pass flag and the ticket. The fields hold the handler, filter, ticket and
 * a case index. TicketCardDetailContent creates this with index 1, which takes the default branch.
 */
package app.ticket.ui;

import app.ticketdetail.state.OnShare;
import app.tickets2.CategoryFilter;
import app.tickets2.Ticket;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TicketSubmitAction implements Function0 {
    /**
     * Only 0 reaches the first branch. Every other value, such as 1, takes the default branch.
     */
    public final int caseIndex;
    public final Function1 onSubmit;
    public final CategoryFilter type;
    public final Ticket ticket;

    public TicketSubmitAction(Function1 clickHandler, CategoryFilter categoryFilter, Ticket ticket, int caseIndex) {
        this.caseIndex = caseIndex;
        this.onSubmit = clickHandler;
        this.type = categoryFilter;
        this.ticket = ticket;
    }

    @Override
    public final Object invoke() {
        // Starts false and becomes true only when the filter is SEASON_PASS.
        boolean isBeldaVex = false;
        Unit unit = Unit.INSTANCE;
        Ticket ticket = this.ticket;
        CategoryFilter categoryFilter = this.type;
        Function1 clickHandler = this.onSubmit;
        switch (this.caseIndex) {
            case 0:
                Ticket ticket2 = ticket;
                CategoryFilter categoryFilter2 = categoryFilter;
                Function1 clickHandler2 = clickHandler;
                // Case 0 checks that the handler, filter and ticket are non-null before building
                // the event.
                Intrinsics.checkNotNullParameter(clickHandler2, "$submitAction");
                Intrinsics.checkNotNullParameter(categoryFilter2, "$type");
                Intrinsics.checkNotNullParameter(ticket2, "$ticket");
                // For example, SEASON_PASS builds OnShare(true, ticket), while EXTRAS or
                // DAILY_TICKETS build OnShare(false, ticket).
                if (categoryFilter2 == CategoryFilter.SEASON_PASS) {
                    isBeldaVex = true;
                }
                clickHandler2.invoke(new OnShare(isBeldaVex, ticket2));
                return unit;
            default:
                CategoryFilter categoryFilter3 = categoryFilter;
                Ticket ticket3 = ticket;
                // The default branch checks only the filter and the ticket. The handler is not
                // checked before it is invoked.
                Intrinsics.checkNotNullParameter(categoryFilter3, "$type");
                Intrinsics.checkNotNullParameter(ticket3, "$ticket");
                Function1 clickHandler3 = clickHandler;
                if (categoryFilter3 == CategoryFilter.SEASON_PASS) {
                    isBeldaVex = true;
                }
                // Produces the same event as case 0 for the same filter and ticket.
                clickHandler3.invoke(new OnShare(isBeldaVex, ticket3));
                return unit;
        }
    }
}
