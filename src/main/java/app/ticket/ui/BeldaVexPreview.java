/*
 * Builds one sample season-pass Ticket with status Valid and pass type HAUNT, and hands it to
 * CoroutineLauncher.TicketCard under the SEASON_PASS filter. The class is a stateless Function2
 * singleton that is invoked with a composer and the changed flags.
 */
package app.ticket.ui;

import app.tickets2.CategoryFilter;
import app.tickets2.PerksStatus;
import app.tickets2.BeldaVexType;
import app.tickets2.Ticket;

import cards.CoroutineLauncher;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class BeldaVexPreview implements Function2 {
    public static final BeldaVexPreview instance = new BeldaVexPreview();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        androidx.compose.runtime.ComposerImpl skipComposer;
        // The body is skipped when the masked changed flags report unchanged inputs and the
        // composer is in skipping mode. Otherwise the ticket is rebuilt and passed on.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && (skipComposer = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            CategoryFilter categoryFilter = CategoryFilter.SEASON_PASS;
            PerksStatus status = PerksStatus.Valid;
            BeldaVexType passType = BeldaVexType.HAUNT;
            // The arguments follow TicketHeadingContent's order: a null modifier, the ticket, the
            // filter, an empty heading, expanded false, selected true and a null click handler.
            CoroutineLauncher.TicketCard(null,
                    new Ticket("", "Scary Farm Pass", "", status, "253088220804144401730", null, "", "", "", null, null,
                    null, passType, null, null, false, null, null, null, false, null, null, null, null, null, null, false,
                    1073737248), categoryFilter, "", false, true, null, composer, 224704, 65);
        }
        return Unit.INSTANCE;
    }
}
