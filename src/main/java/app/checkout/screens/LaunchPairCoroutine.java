package app.checkout.screens;

import app.ui.compose2.LaunchScope;
import com.zenvinix.mobile.cedarfair.checkout.screens.ordersummary.OrderSummaryViewModel;
import common.NoValue;
import continuation.SuspendContinuation;
import kotlin.jvm.functions.Function2;
import launcher.CoroutineLauncher;
import outcome.ResultHandler;
import suspendimpl.SuspendBody;
import suspendstate.SuspendMarker;

// Launches the first-load and fetch coroutines in the given scope.
public final class LaunchPairCoroutine extends SuspendBody implements Function2 {
    public final OrderSummaryViewModel viewModel;
    public Object scope;

    public LaunchPairCoroutine(OrderSummaryViewModel vm, SuspendContinuation cont) {
        super(2, cont);
        this.viewModel = vm;
    }

    @Override
    public final SuspendContinuation create(Object scope, SuspendContinuation cont) {
        LaunchPairCoroutine pair = new LaunchPairCoroutine(this.viewModel, cont);
        pair.scope = scope;
        return pair;
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        LaunchPairCoroutine pair = (LaunchPairCoroutine) create((LaunchScope) scope, (SuspendContinuation) cont);
        return pair.invokeSuspend(NoValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        ResultHandler.throwOnFailure(result);
        LaunchScope coroutineScope = (LaunchScope) this.scope;
        OrderSummaryViewModel vm = this.viewModel;
        // Both children are launched without waiting on each other, so they can run in either
        // order.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchFirstCoroutine(vm, null));
        // The second Job is returned as the result; both children belong to the caller's scope and
        // are cancelled with it.
        return kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchFetchCoroutine(vm, null));
    }
}
