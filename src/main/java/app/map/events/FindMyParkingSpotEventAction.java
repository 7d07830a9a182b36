/*
 * Forwards a FindMyParkingSpotEvent to the view model's actionHandler and returns Unit. Both
 * branches do the same thing, so variant does not change the result.
 */
package app.map.events;

import com.zenvinix.mobile.cedarfair.view.iwantto.findmyparkingspot.FindMyParkingSpotViewModel;

import app.flow4.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class FindMyParkingSpotEventAction implements Function1 {

    public final int variant;
    public final FindMyParkingSpotViewModel viewModel;

    public FindMyParkingSpotEventAction(FindMyParkingSpotViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        Object unit = kotlin.Unit.INSTANCE;
        int i = variant;
        BaseViewModel viewModel = this.viewModel;
        switch (i) {
            case 0:
                // An argument of another type throws ClassCastException here. A null passes the
                // cast and is then rejected by the check naming "it".
                FindMyParkingSpotEvent event = (FindMyParkingSpotEvent) obj;
                // The view model is checked before the event, so a null view model fails first,
                // with "$viewModel" as the name.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((FindMyParkingSpotViewModel) viewModel, "$viewModel");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "it");
                viewModel.actionHandler.invoke(event);
                return unit;
            default:
                FindMyParkingSpotEvent event2 = (FindMyParkingSpotEvent) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((FindMyParkingSpotViewModel) viewModel, "$viewModel");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event2, "it");
                viewModel.actionHandler.invoke(event2);
                return unit;
        }
    }
}
