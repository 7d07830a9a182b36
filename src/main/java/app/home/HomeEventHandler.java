/*
 * Adapts a one-argument callback to the home view model's action handler. classId picks the
 * branch: 0 wraps a Boolean in OnLocationChanged, and any other value forwards the argument
 * unchanged as a HomeEvent.
 */
package app.home;

import kotlin.jvm.functions.Function1;
import com.zenvinix.mobile.cedarfair.view.home.HomeViewModel;

public final class HomeEventHandler implements Function1 {
    public final int classId;
    public final HomeViewModel viewModel;

    public HomeEventHandler(HomeViewModel homeViewModel, int classId) {
        this.classId = classId;
        this.viewModel = homeViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                // Unboxing throws NullPointerException on null, and the cast throws
                // ClassCastException when the argument is not a Boolean.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                HomeViewModel homeViewModel = this.viewModel;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeViewModel, "$viewModel");
                homeViewModel.actionHandler.invoke(new OnLocationChanged(booleanValue));
                return unit;
            default:
                // A non-HomeEvent argument fails on this cast, and a null one is rejected by the
                // check that follows.
                HomeEvent homeEvent = (HomeEvent) obj;
                HomeViewModel homeViewModel2 = this.viewModel;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeViewModel2, "$viewModel");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeEvent, "it");
                homeViewModel2.actionHandler.invoke(homeEvent);
                return unit;
        }
    }
}
