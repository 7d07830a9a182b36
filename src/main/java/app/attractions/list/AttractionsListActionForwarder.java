/*
 * Passes values from the attractions list screen into the view model's action handler, acting as a
 * one-argument function that returns Unit. The kind fixed at construction picks the route: kind 0
 * wraps a Boolean in OnLocationChanged, and any other kind forwards an AttractionsListAction
 * unchanged.
 */
package app.attractions.list;

import com.zenvinix.mobile.cedarfair.view.explore.list.AttractionsListViewModel;
import app.flow4.BaseViewModel;

public final class AttractionsListActionForwarder implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final AttractionsListViewModel viewModel;

    public AttractionsListActionForwarder(AttractionsListViewModel attractionsListViewModel, int kind) {
        this.kind = kind;
        viewModel = attractionsListViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        BaseViewModel attractionsListViewModel = this.viewModel;

        // A kind 0 instance must be given a Boolean, or the cast or unboxing throws; other kinds
        // need a non-null AttractionsListAction.
        switch (kind) {
            case 0: {
                boolean it = (Boolean) o;
                attractionsListViewModel.actionHandler.invoke(new OnLocationChanged(it));
                return unit;
            }
            default: {
                AttractionsListAction action = (AttractionsListAction) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "it");
                attractionsListViewModel.actionHandler.invoke(action);
                return unit;
            }
        }
    }
}
