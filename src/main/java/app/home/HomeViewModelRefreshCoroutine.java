/*
 * Suspend lambda that, when it runs, launches a separate HomeViewModelLaunchedCoroutine in the
 * view model's viewModelScope and returns Unit at once. The refresh work therefore runs apart from
 * this lambda's own caller.
 */
package app.home;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function2;
import app.util.ResultHandler;
import com.zenvinix.mobile.cedarfair.view.home.HomeViewModel;

public final class HomeViewModelRefreshCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;

    public HomeViewModelRefreshCoroutine(HomeViewModel model, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = model;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new HomeViewModelRefreshCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body straight away with Unit and discards its result, so invoke returns Unit
        // without ever suspending.
        HomeViewModelRefreshCoroutine coroutine = (HomeViewModelRefreshCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHandler.throwOnFailure(obj);
        HomeViewModel homeViewModel = this.viewModel;
        homeViewModel.getClass();
        // The launched job belongs to viewModelScope, so it is cancelled when the view model is
        // cleared, not when this lambda finishes.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HomeViewModelLaunchedCoroutine(homeViewModel, null));
        return kotlin.Unit.INSTANCE;
    }
}
