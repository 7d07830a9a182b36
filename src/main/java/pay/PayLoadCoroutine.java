/*
 * Suspend block, run with a coroutine scope, that starts two loading tasks for a PayViewModel. It
 * launches a LoadPayStateCoroutine and then a RefreshPayStateCoroutine as children of that scope,
 * both with the default start mode. It returns the second Job without waiting for either, so the
 * two run concurrently and the block itself never suspends.
 */
package pay;

import com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.root.PayViewModel;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class PayLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final PayViewModel viewModel;

    public PayLoadCoroutine(PayViewModel model, Continuation continuation) {
        super(2, continuation);
        viewModel = model;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PayLoadCoroutine coroutine = new PayLoadCoroutine(viewModel, continuation);
        // scope has to be set here, before invokeSuspend casts it to CoroutineScope.
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance through create, so repeated invocations never share a
        // scope.
        return ((PayLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        kotlin.ResultKt.throwOnFailure(o);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        PayViewModel viewModel;
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadPayStateCoroutine(viewModel = this.viewModel, null));
        return kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshPayStateCoroutine(viewModel, null));
    }
}
