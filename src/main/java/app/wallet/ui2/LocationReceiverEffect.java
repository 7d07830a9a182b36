/*
 * Coroutine body that ties an `ErrorController` to the life of the coroutine running it. On start
 * it takes the `Job` of its own scope and registers a completion handler that cancels the
 * controller. The controller is therefore cancelled when that job completes normally, fails or is
 * cancelled. `invokeSuspend` returns at once without suspending.
 */
package app.wallet.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

import app.input.ErrorController;

public final class LocationReceiverEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the `CoroutineScope` passed to `create`; `invokeSuspend` casts it, so `create` must
     * run first, as `invoke` ensures.
     */
    public Object L$0;
    public final ErrorController controller;

    public LocationReceiverEffect(ErrorController errorController, Continuation continuation) {
        super(2, continuation);
        this.controller = errorController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        LocationReceiverEffect locationReceiverEffect = new LocationReceiverEffect(this.controller, continuation);
        // Keeps the scope so `invokeSuspend` can reach its `Job`.
        locationReceiverEffect.L$0 = obj;
        return locationReceiverEffect;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LocationReceiverEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // `getJob` throws `IllegalStateException` if the scope's context has no `Job`. The handler
        // is `CancelJobOnError` kind 0.
        JobKt.getJob(((CoroutineScope) this.L$0).getCoroutineContext()).invokeOnCompletion(new CancelJobOnError(this.controller, 0));
        return Unit.INSTANCE;
    }
}
