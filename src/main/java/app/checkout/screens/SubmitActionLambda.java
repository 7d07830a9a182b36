/*
 * Binds a ticket and an action handler to a no-argument click callback; invoking it wraps the
 * ticket in an action object chosen by the stored selector and passes that object to the handler.
 * Selectors 0 and 1 build submit and select actions, 2 and 5 a manage action, 3 and any value
 * above 5 or below 0 a remove check, and 4 a pass-perks action.
 */
package app.checkout.screens;

import app.ticketdetail.state.CheckTicketRemove;
import app.ticketdetail.state.OnManageTicket;
import app.ticketdetail.state.OpenPassPerks;
import app.tickets2.Ticket;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

// Several ticket click lambdas merged into one class; switching_field selects which one runs.
public final class SubmitActionLambda implements Function0 {
    public final Function1 submitAction;
    public final Ticket ticket;
    public final int switching_field;

    @Override
    public final Object invoke() {
        Unit unit = kotlin.Unit.INSTANCE;
        int switching_field = this.switching_field;
        Function1 clickHandler = this.submitAction;
        Ticket ticket = this.ticket;

        switch (switching_field) {
            case 0:
                clickHandler.invoke(new TicketSubmitAction(ticket));
                return unit;
            case 1:
                clickHandler.invoke(new TicketSelectAction(ticket));
                return unit;
            case 2:
                clickHandler.invoke(new OnManageTicket(ticket));
                return unit;
            case 3:
                clickHandler.invoke(new CheckTicketRemove(ticket));
                return unit;
            case 4:
                // Only this case passes the ticket's id rather than the whole ticket.
                clickHandler.invoke(new OpenPassPerks(ticket.id));
                return unit;
            case 5:
                clickHandler.invoke(new OnManageTicket(ticket));
                return unit;
            default:
                clickHandler.invoke(new CheckTicketRemove(ticket));
                return unit;
        }
    }

    /**
     * The parameters come in a different order from the fields: handler, then ticket, then
     * selector.
     */
    public SubmitActionLambda(Function1 clickHandler, Ticket ticket, int switching_field) {
        this.switching_field = switching_field;
        this.submitAction = clickHandler;
        this.ticket = ticket;
    }
}
