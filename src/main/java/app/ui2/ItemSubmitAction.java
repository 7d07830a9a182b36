/*
 * Defers a ticket click over one PassBase item. Calling invoke casts the item to the concrete
 * class its kind implies. It then sends either an OnTicketSelect carrying that item's id and the
 * matching CategoryFilter, or, for the ride-again kind, an OnRideAgainClick carrying its fimsId.
 * kind is fixed at construction, so the item's runtime class must match it or invoke throws
 * ClassCastException.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.home.OnRideAgainClick;
import app.home.OnTicketSelect;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.ticket.DailyTicket;
import app.ticket.Extra;
import app.ticket.PassBase;
import app.ticket.BeldaVex;
import app.ticket.SuflItem;
import app.tickets2.CategoryFilter;

public final class ItemSubmitAction implements Function0 {
    /** 0-3 select a ticket of a category, 4 submits a ride-again click. */
    public final int kind;
    public final PassBase item;
    public final Function1 submitAction;

    /**
     * Fixes kind to 4, so the item given here must be a SuflItem.
     */
    public ItemSubmitAction(PassBase passBase, Function1 clickHandler) {
        this.kind = 4;
        this.item = passBase;
        this.submitAction = clickHandler;
    }

    /**
     * For kinds 0 to 3 the item must be a DailyTicket, Extra, BeldaVex or SuflItem respectively.
     */
    public ItemSubmitAction(Function1 clickHandler, PassBase passBase, int kind) {
        this.kind = kind;
        this.submitAction = clickHandler;
        this.item = passBase;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Function1 clickHandler = this.submitAction;
        PassBase passBase = this.item;
        // Mapping: 0 sends DailyTicket.ticketId with DAILY_TICKETS, 1 sends Extra.ticketId with
        // EXTRAS, 2 sends BeldaVex.id with SEASON_PASS, and 3 sends SuflItem.id with SUFL.
        switch (kind) {
            case 0: {
                // Each select branch throws on a null handler or item before building the event.
                Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                Intrinsics.checkNotNullParameter(passBase, "$item");
                DailyTicket dailyTicket = (DailyTicket) passBase;
                CategoryFilter filter = CategoryFilter.DAILY_TICKETS;
                String ticketId = dailyTicket.ticketId;
                clickHandler.invoke(new OnTicketSelect(ticketId, filter));
                return unit;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                Intrinsics.checkNotNullParameter(passBase, "$item");
                Extra extra = (Extra) passBase;
                CategoryFilter filter = CategoryFilter.EXTRAS;
                String ticketId = extra.ticketId;
                clickHandler.invoke(new OnTicketSelect(ticketId, filter));
                return unit;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                Intrinsics.checkNotNullParameter(passBase, "$item");
                BeldaVex beldaVex = (BeldaVex) passBase;
                CategoryFilter filter = CategoryFilter.SEASON_PASS;
                String id = beldaVex.id;
                clickHandler.invoke(new OnTicketSelect(id, filter));
                return unit;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                Intrinsics.checkNotNullParameter(passBase, "$item");
                SuflItem suflItem = (SuflItem) passBase;
                CategoryFilter filter = CategoryFilter.SUFL;
                String itemId = suflItem.id;
                clickHandler.invoke(new OnTicketSelect(itemId, filter));
                return unit;
            }
            // Any kind outside 0 to 3 lands here, not only 4, and it casts to SuflItem as well.
            default: {
                Intrinsics.checkNotNullParameter(passBase, "$item");
                Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                String fimsId = ((SuflItem) passBase).fimsId;
                // A SuflItem without a fimsId sends nothing, so the click has no effect.
                if (fimsId != null) {
                    clickHandler.invoke(new OnRideAgainClick(fimsId));
                }
                return unit;
            }
        }
    }
}
