/*
 * Zero-argument callback that, when run, sends an event built from the POI's uid to the view
 * model's actionHandler. index 0 sends OnNavigateToPoiClick; any other index sends
 * OnPurchaseClick.
 */
package app.ui.event;

import app.poi2.PoiWithWaitTime;

import com.zenvinix.mobile.cedarfair.view.explore.poidetails.PoiDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Sends a navigate (index 0) or purchase event for the POI to the view model.
public final class PoiDetailsInvoker implements Function0 {
    public final int index;
    public final PoiDetailsViewModel viewModel;
    /**
     * Holds the POI; its poi.uid is read on each invoke, not at construction.
     */
    public final PoiWithWaitTime submitAction;

    public PoiDetailsInvoker(PoiDetailsViewModel poiDetailsViewModel, PoiWithWaitTime poiWithWaitTime, int index) {
        this.index = index;
        this.viewModel = poiDetailsViewModel;
        this.submitAction = poiWithWaitTime;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                PoiDetailsViewModel viewModel = this.viewModel;
                // For example, index 0 with uid u sends OnNavigateToPoiClick(u); index 1 would
                // send OnPurchaseClick(u).
                viewModel.actionHandler.invoke(new OnNavigateToPoiClick(this.submitAction.poi.uid));
                return unit;
            default:
                PoiDetailsViewModel viewModel2 = this.viewModel;
                viewModel2.actionHandler.invoke(new OnPurchaseClick(this.submitAction.poi.uid));
                return unit;
        }
    }
}
