/*
 * A no-argument click callback that builds an explore action from the selected POI in the held
 * state and passes it to the submit callback. Variant 0 sends a directions action, variant 1 sends
 * a view-menu action with the POI's menu field, and any other variant sends a details action.
 */
package app.explore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class SubmitStateAction implements Function0 {
    public final int variant;
    public final Function1 submitAction;
    public final ExploreUiState state;

    public SubmitStateAction(Function1 clickHandler, ExploreUiState exploreUiState, int variant) {
        this.variant = variant;
        this.submitAction = clickHandler;
        this.state = exploreUiState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        ExploreUiState exploreUiState = this.state;
        Function1 clickHandler = this.submitAction;
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                Intrinsics.checkNotNullParameter(exploreUiState, "$state");
                // selectedPoi is read when invoke runs, not when the callback is built, so it must
                // be non-null at click time; a null selectedPoi fails with a NullPointerException
                // in every branch.
                clickHandler.invoke(new OnPoiDirectionsClick(exploreUiState.selectedPoi.poi));
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                Intrinsics.checkNotNullParameter(exploreUiState, "$state");
                // The menu value is passed as is; OnViewMenuClick accepts null.
                clickHandler.invoke(new OnViewMenuClick(exploreUiState.selectedPoi.poi.menu));
                return unit;
            default:
                Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                Intrinsics.checkNotNullParameter(exploreUiState, "$state");
                clickHandler.invoke(new OnPoiDetailsClick(exploreUiState.selectedPoi.poi));
                return unit;
        }
    }
}
