/*
 * A suspend lambda bound to one MyFavouritesViewModel. When run, it builds a NavigationDispatcher
 * for that view model and hands it, with the view model's viewModelScope, to l0_2.f0. create makes
 * a fresh lambda holding the same view model for each continuation. invoke builds one and runs
 * invokeSuspend directly with Unit, so the body finishes without suspending and invoke always
 * returns Unit.
 */
package favourites;

import androidx.lifecycle.ViewModelKt;

import bb.l0_2;

import com.zenvinix.mobile.cedarfair.view.myfavourites.MyFavouritesViewModel;

import kotlin.Unit;

import app.ui.compose2.e0_2;

/**
 * Launches a NavigationDispatcher job in the view model's scope.
 */
public final class InitVisitCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MyFavouritesViewModel $viewModel;

    public InitVisitCoroutine(MyFavouritesViewModel myFavouritesViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = myFavouritesViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new InitVisitCoroutine(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an e0_2, or the cast throws ClassCastException before
        // anything runs.
        InitVisitCoroutine coroutine = (InitVisitCoroutine) create((e0_2) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        at.i_2.F(obj);
        MyFavouritesViewModel myFavouritesViewModel = this.$viewModel;
        // Calling getClass on a null reference throws NullPointerException, so a null captured
        // view model fails here before any work is started.
        myFavouritesViewModel.getClass();
        l0_2.f0(ViewModelKt.getViewModelScope(myFavouritesViewModel), null, null, new NavigationDispatcher(myFavouritesViewModel, null), 3);
        return kotlin.Unit.INSTANCE;
    }
}
