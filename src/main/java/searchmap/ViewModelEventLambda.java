/*
 * Single-argument callbacks that route their input into the view model's actionHandler, chosen by
 * id. Each call builds or passes exactly one SearchMapAction and returns Unit.
 */
package searchmap;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.zenvinix.mobile.cedarfair.view.search.map.SearchMapViewModel;

import kotlin.jvm.functions.Function1;

import app.flow4.BaseViewModel;

public final class ViewModelEventLambda implements Function1 {
    public final int id;
    public final SearchMapViewModel viewModel;

    public ViewModelEventLambda(SearchMapViewModel searchMapViewModel, int id) {
        this.id = id;
        this.viewModel = searchMapViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.id;
        BaseViewModel searchMapViewModel = this.viewModel;
        // 0 forwards a location availability change, any other id forwards the given action
        switch (i) {
            case 0:
                // Expects a non-null Boolean; any other value fails on the cast or the unboxing
                // before the handler is reached.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(searchMapViewModel, "$viewModel");
                searchMapViewModel.actionHandler.invoke(new OnLocationChanged(booleanValue));
                return unit;
            default:
                // The argument must be a non-null SearchMapAction; it is passed on unchanged.
                SearchMapAction searchMapAction = (SearchMapAction) obj;
                Intrinsics.checkNotNullParameter(searchMapViewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(searchMapAction, "it");
                searchMapViewModel.actionHandler.invoke(searchMapAction);
                return unit;
        }
    }
}
