/*
 * Coroutine body that, when started, registers a completion handler on its own scope's `Job`,
 * carrying the sign-up state and the error controller. The handler is a `CompletionAction` of kind
 * 1, so whatever it does with them happens only when that job ends. Nothing suspends:
 * `invokeSuspend` returns `Unit` right after registering.
 */
package app.wallet.ui2;

import app.handlers.CompletionAction;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

import app.input.ErrorController;
import app.wallet.ui.SignUpState;

public final class SignUpStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the scope handed to `create`, which `invokeSuspend` casts, so `create` must run first.
     */
    public Object L$0;
    public final SignUpState state;
    public final ErrorController controller;

    public SignUpStateCollector(SignUpState signUpState, ErrorController errorController, Continuation continuation) {
        super(2, continuation);
        // The state is the value passed in; a newer state emitted later is not seen by this
        // instance.
        this.state = signUpState;
        this.controller = errorController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start copies the same state and controller into a new instance, so every run
        // registers its own handler.
        SignUpStateCollector signUpStateCollector = new SignUpStateCollector(this.state, this.controller, continuation);
        signUpStateCollector.L$0 = obj;
        return signUpStateCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SignUpStateCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // `getJob` throws `IllegalStateException` when the context has no `Job`; otherwise the
        // handler runs when that job finishes for any reason.
        JobKt.getJob(((CoroutineScope) this.L$0).getCoroutineContext()).invokeOnCompletion(new CompletionAction(1, this.state, this.controller));
        return Unit.INSTANCE;
    }
}
