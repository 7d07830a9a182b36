/*
 * Adapts two kinds of UI callback into actions for the explore view model, using one class picked
 * by callbackType. Either way, the result goes to viewModel.actionHandler and Unit is returned.
 */
package app.explore;

import com.zenvinix.mobile.cedarfair.view.explore.root.ExploreViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ExploreViewModelCallback implements kotlin.jvm.functions.Function1 {
    public final int callbackType;
    public final ExploreViewModel viewModel;

    public ExploreViewModelCallback(ExploreViewModel exploreViewModel, int callbackType) {
        this.callbackType = callbackType;
        this.viewModel = exploreViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = kotlin.Unit.INSTANCE;
        // Type 0 expects a Boolean and wraps it in ToggleChanged. Any other type expects a ready
        // ExploreAction and forwards it unchanged, so an argument of the wrong kind fails at the
        // cast. For example, type 1 with Boolean true throws ClassCastException.
        switch (this.callbackType) {
            case 0:
                boolean enabled = (Boolean) obj;
                ExploreViewModel exploreViewModel = this.viewModel;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exploreViewModel, "$viewModel");
                exploreViewModel.actionHandler.invoke(new ToggleChanged(enabled));
                return unit;
            default:
                ExploreAction annotationEvent = (ExploreAction) obj;
                ExploreViewModel viewModel = this.viewModel;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(annotationEvent, "it");
                viewModel.actionHandler.invoke(annotationEvent);
                return unit;
        }
    }
}
