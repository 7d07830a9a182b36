/*
 * Builds zero-argument callbacks over the parking-spot view model. Variants 0 to 2 each replace
 * the view model's state with an edited copy, and any other variant sends OnStartRequest to its
 * actionHandler. Each state edit runs as a read, copy and compareAndSet loop on the shared
 * MutableStateFlow, so the edit is always applied to the value current at the moment of the swap.
 * Every call returns Unit.
 */
package app.map.events;

import com.zenvinix.mobile.cedarfair.view.iwantto.findmyparkingspot.FindMyParkingSpotViewModel;

import app.flow4.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

public final class FindMyParkingSpotAction implements Function0 {

    /**
     * The values 0, 1 and 2 edit state; any other value, including a negative one, forwards
     * OnStartRequest.
     */
    public final int variant;
    public final FindMyParkingSpotViewModel viewModel;

    public FindMyParkingSpotAction(FindMyParkingSpotViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        Object unit = kotlin.Unit.INSTANCE;
        int i = variant;
        BaseViewModel viewModel = this.viewModel;
        switch (i) {
            case 0:
                final FindMyParkingSpotViewModel vm0 = (FindMyParkingSpotViewModel) viewModel;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vm0, "$viewModel");
                FindMyParkingSpotState state;
                MutableStateFlow stateFlow;
                Object currentState;

                // If another writer changes state between getValue and compareAndSet, the swap
                // fails and the copy is rebuilt from the newer value, so nothing written in
                // between is overwritten by a stale copy.
                do {
                    stateFlow = vm0.state;
                    currentState = stateFlow.getValue();
                    state = (FindMyParkingSpotState) currentState;
                } while (!stateFlow.compareAndSet(
                        currentState,
                        FindMyParkingSpotState.copy(state,
                                null, null, false,
                                false, null, false,
                                false, false, 2039)));
                return unit;
            case 1:
                final FindMyParkingSpotViewModel vm1 = (FindMyParkingSpotViewModel) viewModel;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vm1, "$viewModel");
                FindMyParkingSpotState state1;
                MutableStateFlow s1;
                Object value1;
                // This branch differs from variants 0 and 2 only in passing true as the seventh
                // flag and in the final int handed to copy.
                do {
                    s1 = vm1.state;
                    value1 = s1.getValue();
                    state1 = (FindMyParkingSpotState) value1;
                } while (!s1.compareAndSet(value1, FindMyParkingSpotState.copy(state1, null, null, false, false,
                        null, false, true, false, 1791)));
                return unit;
            case 2:
                final FindMyParkingSpotViewModel vm2 = (FindMyParkingSpotViewModel) viewModel;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vm2, "$viewModel");
                FindMyParkingSpotState state2;
                MutableStateFlow s2;
                Object value2;
                do {
                    s2 = vm2.state;
                    value2 = s2.getValue();
                    state2 = (FindMyParkingSpotState) value2;
                } while (!s2.compareAndSet(value2, FindMyParkingSpotState.copy(state2, null, null, false, false, null, false, false, false, 2031)));
                return unit;
            default:
                final FindMyParkingSpotViewModel vm3 = (FindMyParkingSpotViewModel) viewModel;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vm3, "$viewModel");
                OnStartRequest request = OnStartRequest.INSTANCE;
                // Unlike the other branches, this one leaves state alone and routes the start
                // request through the same actionHandler that FindMyParkingSpotEventAction uses.
                vm3.actionHandler.invoke(request);
                return unit;
        }
    }
}
