/*
 * Flow collector that turns each AppEvent from a lookup request into updates of
 * LookupViewModel.state and, for index 0, into navigation. Loading sets a busy flag, and an error
 * is logged and resets the state. A success with a non-empty list stores the list and raises step
 * by one, which FormContentRenderer uses to switch from the form to the results. The variants
 * differ in which flag loading sets and in the copy mask. Index 0 also leaves for
 * BarcodeDestination on an error or an empty list.
 */
package app.lookup;

import com.zenvinix.mobile.cedarfair.wallet.lookup.lookupform.LookupViewModel;

import destinations.BarcodeDestination;
import events.AppErrorEvent;
import events.AppEvent;
import events.AppLoadingEvent;
import events.AppSuccessEvent;
import java.util.Collection;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import navigation.Argument;
import navigation.Navigator;
import navigation.StringArg;

public final class LookupEventCollector implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * 0 selects the navigating variant; any other value selects the state-only variant.
     */
    public final int index;
    public final LookupViewModel viewModel;

    public LookupEventCollector(LookupViewModel lookupViewModel, int index) {
        this.index = index;
        this.viewModel = lookupViewModel;
    }

    // Each state update retries compareAndSet until it is applied.
    public final Object handleEvent(AppEvent event, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        AppLoadingEvent loading = AppLoadingEvent.INSTANCE;
        LookupViewModel viewModel = this.viewModel;
        switch (this.index) {
            case 0:
                {
                    boolean isError = event instanceof AppErrorEvent;
                    BarcodeDestination destination = BarcodeDestination.INSTANCE;
                    // Logs the error through Timber, then resets the state, then pops the back
                    // stack before navigating, so the barcode screen replaces this one instead of
                    // stacking on top of it.
                    if (isError) {
                        timber.log.Timber.Forest.e(((AppErrorEvent) event).error);
                        kotlinx.coroutines.flow.MutableStateFlow state = viewModel.state;
                        Object value;
                        // The replacement is rebuilt from the freshly read value on each attempt,
                        // so an update made in between is not overwritten with stale data.
                        while (!state.compareAndSet(value = state.getValue(),
                                LookupState.copy((LookupState) value, false, false, 0, null, null, false, null, null, null, 1021))) {}
                        Navigator navigator = viewModel.navigationDispatcher;
                        navigator.popBackStack();
                        // The barcode argument is always an empty string here.
                        navigator.navigate(destination, new StringArg("barcode", ""));
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, loading)) {
                        kotlinx.coroutines.flow.MutableStateFlow state = viewModel.state;
                        Object value;
                        // This variant passes true in the second boolean slot; the default variant
                        // passes it in the first.
                        while (!state.compareAndSet(value = state.getValue(),
                                LookupState.copy((LookupState) value, false, true, 0, null, null, false, null, null, null, 1021))) {}
                    } else {
                        // Any event that is not an error, loading or success throws
                        // NoWhenBranchMatchedException, so a new AppEvent subtype has to be
                        // handled here.
                        if (!(event instanceof AppSuccessEvent)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        AppSuccessEvent success = (AppSuccessEvent) event;
                        // The data is cast to Collection for this check. For example, a two-ticket
                        // list moves step from 0 to 1 and is stored; an empty list never changes
                        // step.
                        if (!((Collection) success.data).isEmpty()) {
                            kotlinx.coroutines.flow.MutableStateFlow state = viewModel.state;
                            Object expected;
                            LookupState current;
                            // current is read inside the loop, so step + 1 is computed from the
                            // exact value that compareAndSet checks. If another update set step to
                            // 1 meanwhile, the retry writes 2.
                            do {
                                expected = state.getValue();
                                current = (LookupState) expected;
                            } while (!state.compareAndSet(expected,
                                    LookupState.copy(current, false, false, current.step + 1, null, (List) success.data, false, null, null, null,
                                    1001)));
                        } else {
                            // An empty result takes the same navigation as an error, but without
                            // logging and without resetting the state.
                            viewModel.navigationDispatcher.popBackStack();
                            Argument[] arguments = {new StringArg("barcode", "")};
                            viewModel.navigationDispatcher.navigate(destination, arguments);
                        }
                    }
                    return unit;
                }
            default:
                // In this variant an error only logs and resets the state; the screen stays where
                // it is.
                if (event instanceof AppErrorEvent) {
                    timber.log.Timber.Forest.e(((AppErrorEvent) event).error);
                    kotlinx.coroutines.flow.MutableStateFlow state = viewModel.state;
                    Object value;
                    while (!state.compareAndSet(value = state.getValue(),
                            LookupState.copy((LookupState) value, false, false, 0, null, null, false, null, null, null, 1022))) {}
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, loading)) {
                    kotlinx.coroutines.flow.MutableStateFlow state = viewModel.state;
                    Object value;
                    while (!state.compareAndSet(value = state.getValue(),
                            LookupState.copy((LookupState) value, true, false, 0, null, null, false, null, null, null, 1022))) {}
                } else {
                    if (!(event instanceof AppSuccessEvent)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    AppSuccessEvent success = (AppSuccessEvent) event;
                    if (!((Collection) success.data).isEmpty()) {
                        kotlinx.coroutines.flow.MutableStateFlow state = viewModel.state;
                        Object expected;
                        LookupState current;
                        do {
                            expected = state.getValue();
                            current = (LookupState) expected;
                        } while (!state.compareAndSet(expected,
                                LookupState.copy(current, false, false, current.step + 1, null, (List) success.data, false, null, null, null, 1002)));
                    } else {
                        // An empty result here resets the state the same way an error does,
                        // without logging.
                        kotlinx.coroutines.flow.MutableStateFlow state = viewModel.state;
                        Object value;
                        while (!state.compareAndSet(value = state.getValue(),
                                LookupState.copy((LookupState) value, false, false, 0, null, null, false, null, null, null, 1022))) {}
                    }
                }
                return unit;
        }
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // handleEvent never suspends and ignores the continuation, so emit finishes synchronously.
        // The same call is made for every index because the variant is chosen inside handleEvent.
        switch (this.index) {
            case 0:
                handleEvent((AppEvent) obj, continuation);
                return kotlin.Unit.INSTANCE;
            default:
                handleEvent((AppEvent) obj, continuation);
                return kotlin.Unit.INSTANCE;
        }
    }
}
