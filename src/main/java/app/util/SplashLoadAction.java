/*
 * Two-argument suspend lambda that reacts to a splash state string. Invoking it builds a fresh
 * copy and runs it with Unit. Unless the state equals "loading", it stores the state on the view
 * model and launches SplashLoadCoroutine in the view model's scope. The lambda returns Unit right
 * away and does not wait for the launched work.
 */
package app.util;

import androidx.lifecycle.ViewModelKt;

import app.ui.compose2.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import com.zenvinix.mobile.cedarfair.view.splash.SplashViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import launcher.CoroutineLauncher;

import results.ResultHandler;

public final class SplashLoadAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String state;
    public final SplashViewModel viewModel;

    public SplashLoadAction(SplashViewModel splashViewModel, String state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.viewModel = splashViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SplashLoadAction(this.viewModel, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        // The first argument must be a CoroutineScope or the cast throws. The new copy runs at
        // once with Unit as its resume value.
        return ((SplashLoadAction) create((CoroutineScope) scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHandler.throwOnFailure(result);
        String state = this.state;
        // areEqual also lets a null state through, so only the exact string "loading" skips both
        // the store and the launch.
        if (!Intrinsics.areEqual(state, "loading")) {
            SplashViewModel splashViewModel = this.viewModel;
            splashViewModel.loadedState = state;
            // viewModelScope cancels the launched coroutine when the view model is cleared. The
            // stored loadedState is set before launching, so it is already in place when
            // SplashLoadCoroutine starts.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(splashViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SplashLoadCoroutine(splashViewModel, state, null));
        }
        return Unit.INSTANCE;
    }
}
