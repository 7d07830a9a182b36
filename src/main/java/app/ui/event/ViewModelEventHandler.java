/*
 * Turns one-argument callbacks into actions for a PoiDetailsViewModel. Branch 0 takes a Boolean
 * and sends it, wrapped in OnLocationChange, to the view model's actionHandler. Any other branch
 * passes the received UiEvent unchanged to that same handler. Both return Unit.
 */
package app.ui.event;

import com.zenvinix.mobile.cedarfair.view.explore.poidetails.PoiDetailsViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ViewModelEventHandler implements Function1 {
    public final int $r8$classId;
    public final PoiDetailsViewModel f$0;

    public ViewModelEventHandler(PoiDetailsViewModel poiDetailsViewModel, int i) {
        this.$r8$classId = i;
        this.f$0 = poiDetailsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.$r8$classId;
        PoiDetailsViewModel poiDetailsViewModel = this.f$0;
        switch (i) {
            case 0:
                // The cast and unboxing fail unless the callback passes a non-null Boolean.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(poiDetailsViewModel, "$viewModel");
                poiDetailsViewModel.actionHandler.invoke(new OnLocationChange(booleanValue));
                return unit;
            default:
                UiEvent uiEvent = (UiEvent) obj;
                Intrinsics.checkNotNullParameter(poiDetailsViewModel, "$viewModel");
                // A null event is rejected here before it reaches the action handler.
                Intrinsics.checkNotNullParameter(uiEvent, "it");
                poiDetailsViewModel.actionHandler.invoke(uiEvent);
                return unit;
        }
    }
}
