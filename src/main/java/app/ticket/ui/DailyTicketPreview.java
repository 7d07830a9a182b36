/*
 * Builds a sample daily-admission Ticket with status Valid and no pass type, and passes it to
 * CoroutineLauncher.TicketCard under the DAILY_TICKETS filter. The class is a stateless Function2
 * singleton.
 */
package app.ticket.ui;

import app.tickets2.CategoryFilter;
import app.tickets2.PerksStatus;
import app.tickets2.Ticket;

import cards.CoroutineLauncher;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class DailyTicketPreview implements Function2 {
    public static final DailyTicketPreview instance = new DailyTicketPreview();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        androidx.compose.runtime.ComposerImpl skipComposer;
        // Skips recomposition when the changed flags report unchanged inputs and the composer
        // allows skipping.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && (skipComposer = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            CategoryFilter categoryFilter = CategoryFilter.DAILY_TICKETS;
            PerksStatus status = PerksStatus.Valid;
            // The arguments are a null modifier, an empty heading, expanded false, selected false
            // and a null click handler. The selected flag is the only one of these that differs
            // from the haunt and extras samples.
            CoroutineLauncher.TicketCard(null,
                    new Ticket("", "Single Day Admission", "wp", status, "253088220804144401730", null, "", "", "", null,
                    null, null, null, null, null, false, null, null, null, false, null, null, null, null, null, null,
                    false, 1073741344), categoryFilter, "", false, false, null, composer, 224704, 65);
        }
        return Unit.INSTANCE;
    }
}
