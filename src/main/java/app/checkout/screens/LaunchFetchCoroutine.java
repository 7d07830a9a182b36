package app.checkout.screens;

import androidx.lifecycle.ViewModelKt;

import app.ui.compose2.LaunchScope;
import com.zenvinix.mobile.cedarfair.checkout.screens.ordersummary.OrderSummaryViewModel;
import common.NoValue;
import continuation.SuspendContinuation;
import kotlin.jvm.functions.Function2;
import launcher.CoroutineLauncher;
import outcome.ResultHandler;
import suspendimpl.SuspendBody;
import suspendstate.SuspendMarker;

// Coroutine body that launches the Checks coroutine in the view model's scope.
public final class LaunchFetchCoroutine extends SuspendBody implements Function2 {
    public final OrderSummaryViewModel viewModel;

    public LaunchFetchCoroutine(OrderSummaryViewModel vm, SuspendContinuation cont) {
        super(2, cont);
        this.viewModel = vm;
    }

    @Override
    public final SuspendContinuation create(Object value, SuspendContinuation cont) {
        return new LaunchFetchCoroutine(this.viewModel, cont);
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        // invoke builds a fresh instance for each call, so one lambda object can be started more
        // than once.
        LaunchFetchCoroutine pair = (LaunchFetchCoroutine) create((LaunchScope) scope, (SuspendContinuation) cont);
        NoValue unit = NoValue.INSTANCE;
        pair.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        ResultHandler.throwOnFailure(result);
        OrderSummaryViewModel vm = this.viewModel;
        vm.getClass();
        // Checks runs in the view model scope rather than the caller's scope, so it keeps running
        // after the caller's scope is cancelled and stops when the view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new Checks(vm, null));
        return NoValue.INSTANCE;
    }
}
