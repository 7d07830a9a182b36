/*
 * Single-argument callback bound to an UpcomingEventsViewModel, where caseIndex picks what the
 * argument means. With case 0 the argument is a LocalDate and the view model loads events for that
 * date. With any other index it is an UpcomingEventsAction and goes straight to the view model's
 * actionHandler. Both paths return Unit.
 */
package app.upcomingevents;

import checks.RuntimeChecks;

import com.zenvinix.mobile.cedarfair.view.iwantto.upcomingevents.UpcomingEventsViewModel;

import kotlin.Unit;

import kotlinx.datetime.LocalDate;

import kotlin.jvm.functions.Function1;

public final class UpcomingEventsClickHandler implements Function1 {
    /**
     * Zero selects date loading; every other value, negatives included, selects action forwarding.
     */
    public final int caseIndex;
    public final UpcomingEventsViewModel viewModel;

    public UpcomingEventsClickHandler(UpcomingEventsViewModel upcomingEventsViewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = upcomingEventsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        UpcomingEventsViewModel upcomingEventsViewModel = this.viewModel;
        switch (this.caseIndex) {
            case 0:
                // An argument of the wrong type for the chosen case fails at this cast with
                // ClassCastException.
                LocalDate calendarDate = (LocalDate) obj;
                RuntimeChecks.checkParam(upcomingEventsViewModel, "$viewModel");
                RuntimeChecks.checkParam(calendarDate, "it");
                upcomingEventsViewModel.loadEventsForDate(calendarDate);
                break;
            default:
                // The action is passed on unchanged, so the actionHandler decides what each action
                // subtype does.
                UpcomingEventsAction upcomingEventsAction = (UpcomingEventsAction) obj;
                RuntimeChecks.checkParam(upcomingEventsViewModel, "$viewModel");
                RuntimeChecks.checkParam(upcomingEventsAction, "it");
                upcomingEventsViewModel.actionHandler.invoke(upcomingEventsAction);
                break;
        }
        return unit;
    }
}
