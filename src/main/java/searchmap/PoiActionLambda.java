/*
 * Zero-argument click callback that turns the current selection into a SearchMapAction and passes
 * it to the captured action function. The state is fixed at construction, so the action reflects
 * the selection from when this lambda was made, not any later state.
 */
package searchmap;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class PoiActionLambda implements Function0 {
    public final int id;
    public final Function1 action;
    public final SearchMapViewState state;

    public PoiActionLambda(Function1 clickHandler, SearchMapViewState searchMapViewState, int id) {
        this.id = id;
        this.action = clickHandler;
        this.state = searchMapViewState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.id;
        SearchMapViewState searchMapViewState = this.state;
        Function1 clickHandler = this.action;
        // 0 navigates to the selected POI, any other id opens its menu
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(clickHandler, "$action");
                Intrinsics.checkNotNullParameter(searchMapViewState, "$state");
                // state.selectedPoi and its poi must be non-null, or this throws before the
                // handler runs. The location itself may be null, which OnNavigateToPoiClick
                // accepts.
                clickHandler.invoke(new OnNavigateToPoiClick(searchMapViewState.selectedPoi.poi.location));
                return unit;
            default:
                Intrinsics.checkNotNullParameter(clickHandler, "$action");
                Intrinsics.checkNotNullParameter(searchMapViewState, "$state");
                // Same precondition on selectedPoi; a null menu is passed through, and
                // OnViewMenuClick allows it.
                clickHandler.invoke(new OnViewMenuClick(searchMapViewState.selectedPoi.poi.menu));
                return unit;
        }
    }
}
