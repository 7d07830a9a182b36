/*
 * Two-argument suspend lambda whose receiver scope is captured by create and then used to start
 * two child coroutines, one running LaunchFirstCoroutine and one running LaunchFetchCoroutine; the
 * Job of the second launch is its result.
 */
package app.checkout.screens;

import kotlinx.coroutines.CoroutineScope;
import com.zenvinix.mobile.cedarfair.checkout.screens.ordersummary.OrderSummaryViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Launches the first-load and fetch coroutines in the given scope.
public final class LaunchPairCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OrderSummaryViewModel viewModel;
    /**
     * Receiver scope stored by create; invokeSuspend casts it to CoroutineScope, so create must
     * run before invokeSuspend or the cast sees null.
     */
    public Object scope;

    public LaunchPairCoroutine(OrderSummaryViewModel vm, Continuation cont) {
        super(2, cont);
        this.viewModel = vm;
    }

    @Override
    public final Continuation create(Object scope, Continuation cont) {
        LaunchPairCoroutine pair = new LaunchPairCoroutine(this.viewModel, cont);
        pair.scope = scope;
        return pair;
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        LaunchPairCoroutine pair = (LaunchPairCoroutine) create((CoroutineScope) scope, (Continuation) cont);
        // Unlike LaunchFetchCoroutine, invoke returns what invokeSuspend produced, which here is
        // the Job of the fetch child.
        return pair.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        OrderSummaryViewModel vm = this.viewModel;
        // Both launches use DEFAULT start and neither is awaited, so they run concurrently;
        // launching first does not fix which body runs or finishes first, and both are cancelled
        // if the scope is.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchFirstCoroutine(vm, null));
        return kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchFetchCoroutine(vm, null));
    }
}
