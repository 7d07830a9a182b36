/*
 * Builds a sample haunt pass shown under the daily-tickets filter, with status Valid and pass type
 * HAUNT, and calls CoroutineLauncher.TicketCard with it. PreviewLambdas wraps the singleton as
 * hauntDailyPreview, and ButtonPreview uses that wrapper as its surface content.
 */
package app.ticket.ui;

import app.tickets2.CategoryFilter;
import app.tickets2.PerksStatus;
import app.tickets2.BeldaVexType;
import app.tickets2.Ticket;

import cards.CoroutineLauncher;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class HauntDailyPassPreview implements Function2 {
    public static final HauntDailyPassPreview instance = new HauntDailyPassPreview();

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
            BeldaVexType passType = BeldaVexType.HAUNT;
            // This differs from BeldaVexPreview only in the DAILY_TICKETS filter and a few
            // filled-in Ticket strings. The heading is empty, expanded is false and selected is
            // true.
            CoroutineLauncher.TicketCard(null,
                    new Ticket("", "Scary Farm Pass", "AdmissionHaunt", status, "253088220804144401730", null,
                    "2024-1-1T13:37:00", "", "", null, null, null, passType, null, null, false, null, null, null, false,
                    null, null, null, null, null, null, false, 1073737248), categoryFilter, "", false, true, null,
                    composer, 224704, 65);
        }
        return Unit.INSTANCE;
    }
}
