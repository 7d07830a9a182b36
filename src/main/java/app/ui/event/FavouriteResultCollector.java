/*
 * Collects AppEvent results of a favourite operation for a PoiDetailsViewModel and reacts
 * according to the mode fixed at construction. emit casts each value to AppEvent and hands it to
 * handleFavouriteResult, which branches on $r8$classId. Mode 0 shows a general error snackbar on
 * failure. Any other mode writes a successful result's Boolean into the view model's state as
 * isFavourite. In both modes the loading event is ignored, and an event of any other type throws
 * NoWhenBranchMatchedException.
 */
package app.ui.event;

import com.cedarfair.dorneypark.R;
import com.zenvinix.mobile.cedarfair.view.explore.poidetails.PoiDetailsViewModel;

import kotlin.NoWhenBranchMatchedException;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import app.experiment.BoolHashUtils;
import app.snackbar.ErrorMessage;
import app.snackbar.SnackbarController;
import events.AppErrorEvent;
import events.AppEvent;
import events.AppSuccessEvent;
import events.AppLoadingEvent;

public final class FavouriteResultCollector implements FlowCollector {
    /**
     * Selects the branch in handleFavouriteResult: 0 reports errors, and every other value applies
     * successes.
     */
    public final int $r8$classId;
    public final PoiDetailsViewModel viewModel;

    public FavouriteResultCollector(PoiDetailsViewModel viewModel, int i) {
        this.$r8$classId = i;
        this.viewModel = viewModel;
    }

    public final Object handleFavouriteResult(AppEvent appEvent, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        AppLoadingEvent appEventNone = AppLoadingEvent.INSTANCE;
        int i = this.$r8$classId;
        PoiDetailsViewModel poiDetailsViewModel = this.viewModel;
        switch (i) {
            case 0:
                // Only errors produce output in this mode; the key "error_favorite" travels as an
                // ErrorMessage beside the general error text, which gets no format arguments.
                if (appEvent instanceof AppErrorEvent) {
                    SnackbarController snackbarController = poiDetailsViewModel.snackbarDelegate;
                    ErrorMessage errorMessage = new ErrorMessage("error_favorite");
                    BoolHashUtils.showMessage(R.string.general_error_message, new Object[0], snackbarController, errorMessage);
                } else if (!Intrinsics.areEqual(appEvent, appEventNone) && !(appEvent instanceof AppSuccessEvent)) {
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            default:
                // In this mode errors and the loading event fall straight through to return Unit
                // without touching the state.
                if (!(appEvent instanceof AppErrorEvent) && !Intrinsics.areEqual(appEvent, appEventNone)) {
                    if (appEvent instanceof AppSuccessEvent) {
                        // The mask 491519 is 524287 (bits 0 to 18) minus 32768, so only bit 15 is
                        // clear. copy keeps every other field, menu included, and only isFavourite
                        // takes the event's data, which must be a Boolean.
                        MutableStateFlow stateFlow = poiDetailsViewModel.state;
                        Object value;
                        // retry until the favourite flag is written into the current state
                        while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                                PoiDetailsState.copy((PoiDetailsState) value, null, null, null, null, null, false, false, null, null, 0L, null, null,
                                null, false, (Boolean) ((AppSuccessEvent) appEvent).data, null, false, false, 491519))) {}
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                return unit;
        }
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Both branches do the same thing, so the mode only matters inside handleFavouriteResult;
        // the handler's result is discarded and Unit is returned directly.
        int i = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                handleFavouriteResult((AppEvent) obj, continuation);
                return unit;
            default:
                handleFavouriteResult((AppEvent) obj, continuation);
                return unit;
        }
    }
}
