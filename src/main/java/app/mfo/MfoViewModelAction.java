/*
 * Zero-argument callback bound to an MfoViewModel; caseIndex 0 navigates up through the view
 * model's navigation dispatcher, and any other value clears triggerCameraPermission in the state
 * flow.
 */
package app.mfo;

import com.zenvinix.mobile.cedarfair.view.explore.mfo.MfoViewModel;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

public final class MfoViewModelAction implements Function0 {
    public final int caseIndex;
    public final MfoViewModel viewModel;

    public MfoViewModelAction(MfoViewModel mfoViewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = mfoViewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int caseIndex = this.caseIndex;
        MfoViewModel mfoViewModel = this.viewModel;
        switch (caseIndex) {
            case 0:
                Intrinsics.checkNotNullParameter(mfoViewModel, "$viewModel");
                mfoViewModel.getNavigationDispatcher().navigateUp();
                return unit;
            default:
                Intrinsics.checkNotNullParameter(mfoViewModel, "$viewModel");
                // Reads the state, copies it with mask 1 so the url is kept and the flag becomes
                // false, then retries compareAndSet until no concurrent write got in between;
                // returns Unit on success.
                MutableStateFlow mutableStateFlow = mfoViewModel.state;
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    Object obj = value;
                    MfoViewState copy = MfoViewState.copy((MfoViewState) value, null, false, 1);
                    if (mutableStateFlow.compareAndSet(obj, copy)) {
                        return unit;
                    }
                }
        }
    }
}
