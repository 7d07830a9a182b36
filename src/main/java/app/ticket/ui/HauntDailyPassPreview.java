package app.ticket.ui;

import app.tickets2.CategoryFilter;
import app.tickets2.PerksStatus;
import app.tickets2.BeldaVexType;
import app.tickets2.Ticket;

import cards.CoroutineLauncher;

import i60.Unit;

import v60.Function2;

/**
 * Preview of a haunt pass shown under the daily tickets category, with a fixed date string.
 */
public final class HauntDailyPassPreview implements Function2 {
    public static final HauntDailyPassPreview instance = new HauntDailyPassPreview();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        v1.n_2 composer = (v1.n_2) composerArg;
        v1.r_2 skipComposer;
        if ((((Number) changedArg).intValue() & 0xb) == 2 && (skipComposer = (v1.r_2) composer).G()) {
            skipComposer.V();
        } else {
            CategoryFilter categoryFilter = CategoryFilter.DAILY_TICKETS;
            PerksStatus status = PerksStatus.Valid;
            BeldaVexType passType = BeldaVexType.HAUNT;
            // The default mask must match the passType argument being given; change both together.
            CoroutineLauncher.TicketCard(null,
                    new Ticket("", "Scary Farm Pass", "AdmissionHaunt", status, "253088220804144401730", null,
                    "2024-1-1T13:37:00", "", "", null, null, null, passType, null, null, false, null, null, null, false,
                    null, null, null, null, null, null, false, 1073737248), categoryFilter, "", false, true, null,
                    composer, 224704, 65);
        }
        return Unit.INSTANCE;
    }
}
