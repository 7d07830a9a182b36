/*
 * Applies flow emissions to the ticket detail state, with caseId, set once, choosing the
 * behaviour. With caseId 0 it reads park status and sets isInPark true for InsidePark and false
 * for OutsidePark. With 1 it treats an AppEvent as a result: errors are only logged, loading is
 * ignored, and success clears removeSelectedTicket and then navigates back. Any other caseId
 * treats the AppEvent as a perks load that toggles isLoading and, on success, stores the perks
 * sharing the selected ticket's pass id. Each state change is a read, copy and compareAndSet loop
 * on the view model's state.
 */
package app.ticketdetail.state;

import com.zenvinix.mobile.cedarfair.wallet.details.TicketDetailViewModel;

import app.flow4.BaseViewModel;
import app.tickets2.Perks;
import app.tickets2.PerksInfo;
import kotlin.jvm.internal.Intrinsics;

import events.AppErrorEvent;
import events.AppEvent;
import events.AppLoadingEvent;
import events.AppSuccessEvent;

import logging.Logger;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import xi.OutsidePark;
import xi.InsidePark;
import xi.ParkStatus;

public final class TicketDetailCollector implements FlowCollector {
    /**
     * Picks the branch in both emit and handleEvent: 0 for park status, 1 for the navigate-back
     * result, and any other value for perks loading.
     */
    public final int caseId;
    public final TicketDetailViewModel viewModel;

    public TicketDetailCollector(TicketDetailViewModel ticketDetailViewModel, int caseId) {
        this.caseId = caseId;
        this.viewModel = ticketDetailViewModel;
    }

    /**
     * Handles an AppEvent for every caseId except 0 and returns Unit without suspending. An event
     * that is not an error, the loading singleton or a success throws
     * NoWhenBranchMatchedException.
     */
    public final Object handleEvent(AppEvent appEvent, Continuation continuation) {
        Object value;
        Object obj;
        AppEvent appEvent2 = appEvent;
        Unit unit = kotlin.Unit.INSTANCE;
        AppLoadingEvent loadingEvent = AppLoadingEvent.INSTANCE;
        TicketDetailViewModel ticketDetailViewModel = viewModel;
        switch (caseId) {
            case 1:
                if (appEvent2 instanceof AppErrorEvent) {
                    Logger.INSTANCE.error(((AppErrorEvent) appEvent2).error);
                } else if (!Intrinsics.areEqual(appEvent2, loadingEvent)) {
                    if (!(appEvent2 instanceof AppSuccessEvent)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    MutableStateFlow mutableStateFlow = ticketDetailViewModel.state;
                    // Re-reads and retries until compareAndSet succeeds, so an update made between
                    // the read and the write is not overwritten. Mask 16351 is 16383 minus 32, so
                    // only removeSelectedTicket is replaced, with null.
                    do {
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(value, TicketDetailState.copy((TicketDetailState) value, false, null, null, null, null, null, null, null, false, null, false, false, false, false, 16351)));
                    // Navigation happens only after the cleared state has been stored.
                    ticketDetailViewModel.navigationDispatcher.navigateBack();
                }
                return unit;
            default:
                if (appEvent2 instanceof AppErrorEvent) {
                    Logger.INSTANCE.error(((AppErrorEvent) appEvent2).error);
                    MutableStateFlow mutableStateFlow2 = ticketDetailViewModel.state;
                    // Mask 16382 replaces only isLoading, here with false, ending the loading set
                    // by the loading branch below.
                    do {
                        obj = mutableStateFlow2.getValue();
                    } while (!mutableStateFlow2.compareAndSet(obj, TicketDetailState.copy((TicketDetailState) obj, false, null, null, null, null, null, null, null, false, null, false, false, false, false, 16382)));
                } else if (!Intrinsics.areEqual(appEvent2, loadingEvent)) {
                    if (!(appEvent2 instanceof AppSuccessEvent)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // The success data is cast to PerksInfo, so any other payload throws
                    // ClassCastException.
                    PerksInfo perksInfo = (PerksInfo) ((AppSuccessEvent) appEvent2).data;
                    // Find the perk of the selected ticket to learn its pass id.
                    Iterator it = ((Iterable) perksInfo.validPerks).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it.next();
                        // The selected id is read from stateFlow on each step, and the first perk
                        // with that id wins.
                        if (Intrinsics.areEqual(((Perks) obj).id, ticketDetailViewModel.stateFlow.getValue().selectedTicketId)) {
                            break;
                        }
                    }
                    Perks perks = (Perks) obj;
                    // When no perk matches, the pass id is null. The filter below then keeps the
                    // perks whose passId is also null, because areEqual treats two nulls as equal.
                    String str = perks != null ? perks.passId : null;
                    Iterable<Perks> iterable = (Iterable) perksInfo.validPerks;
                    ArrayList arrayList = new ArrayList();
                    for (Perks perks2 : iterable) {
                        // The entry with id pass_usage is left out even when its pass id matches.
                        if (Intrinsics.areEqual(perks2.passId, str) && !Intrinsics.areEqual(perks2.id, "pass_usage")) {
                            arrayList.add(perks2);
                        }
                    }
                    MutableStateFlow mutableStateFlow3 = ticketDetailViewModel.state;
                    do {
                        value = mutableStateFlow3.getValue();
                    } while (!mutableStateFlow3.compareAndSet(value, TicketDetailState.copy((TicketDetailState) value, false, null, null, null, null, null, arrayList, null, false, null, false, false, false, false, 16318)));
                } else {
                    // Loading event: mask 16382 sets isLoading to true and keeps every other
                    // field.
                    MutableStateFlow mutableStateFlow4 = ticketDetailViewModel.state;
                    do {
                        value = mutableStateFlow4.getValue();
                    } while (!mutableStateFlow4.compareAndSet(value, TicketDetailState.copy((TicketDetailState) value, true, null, null, null, null, null, null, null, false, null, false, false, false, false, 16382)));
                }
                return unit;
        }
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.caseId) {
            case 0:
                ParkStatus event = (ParkStatus) obj;
                boolean z = event instanceof OutsidePark;
                Unit unit = kotlin.Unit.INSTANCE;
                BaseViewModel baseViewModel = viewModel;
                if (z) {
                    MutableStateFlow mutableStateFlow = baseViewModel.state;
                    while (true) {
                        Object value = mutableStateFlow.getValue();
                        if (mutableStateFlow.compareAndSet(value, TicketDetailState.copy((TicketDetailState) value, false, null, null, null, null, null, null, null, false, null, false, false, false, false, 15359))) {
                            return unit;
                        }
                    }
                } else {
                    // A ParkStatus that is neither OutsidePark nor InsidePark throws
                    // NoWhenBranchMatchedException.
                    if (!(event instanceof InsidePark)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    MutableStateFlow mutableStateFlow2 = baseViewModel.state;
                    while (true) {
                        Object value2 = mutableStateFlow2.getValue();
                        if (mutableStateFlow2.compareAndSet(value2, TicketDetailState.copy((TicketDetailState) value2, false, null, null, null, null, null, null, null, false, null, true, false, false, false, 15359))) {
                            return unit;
                        }
                    }
                }
            case 1:
                // handleEvent switches on caseId again, so case 1 and the default share this call.
                // Its result is always Unit and is dropped.
                handleEvent((AppEvent) obj, continuation);
                return kotlin.Unit.INSTANCE;
            default:
                handleEvent((AppEvent) obj, continuation);
                return kotlin.Unit.INSTANCE;
        }
    }
}
