/*
 * A one-argument callback that routes UI input into the view model's actionHandler, reached
 * through its BaseViewModel type, and returns Unit. Index 0 expects a Boolean and wraps it in
 * OnLocationChange. Every other index expects a MyFavouritesAction and forwards it unchanged.
 */
package favourites;

import com.zenvinix.mobile.cedarfair.view.myfavourites.MyFavouritesViewModel;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.flow4.BaseViewModel;

/**
 * Forwards location changes and UI actions to the view model's action handler.
 */
public final class ViewModelEventForwarder implements kotlin.jvm.functions.Function1 {
    /**
     * Branch selector: 0 selects the location branch and any other value selects the pass-through
     * branch.
     */
    public final int $diamondFactoryReferenceCount;
    public final MyFavouritesViewModel viewModel;

    public ViewModelEventForwarder(MyFavouritesViewModel myFavouritesViewModel, int index) {
        this.$diamondFactoryReferenceCount = index;
        this.viewModel = myFavouritesViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = kotlin.Unit.INSTANCE;
        int index = this.$diamondFactoryReferenceCount;
        BaseViewModel baseViewModel = this.viewModel;
        switch (index) {
            case 0:
                // A non-Boolean argument throws ClassCastException, and a null one throws
                // NullPointerException on unboxing, before the handler is reached.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseViewModel, "$viewModel");
                baseViewModel.actionHandler.invoke(new OnLocationChange(booleanValue));
                return unit;
            default:
                MyFavouritesAction myFavouritesAction = (MyFavouritesAction) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseViewModel, "$viewModel");
                // A null action is rejected here, so the handler only ever receives a non-null
                // MyFavouritesAction.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(myFavouritesAction, "it");
                baseViewModel.actionHandler.invoke(myFavouritesAction);
                return unit;
        }
    }
}
