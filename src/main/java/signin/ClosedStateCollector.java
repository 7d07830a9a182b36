/*
 * Coroutine body that checks a keyboard state once and, if it reads Closed, sends KeyboardClosed
 * to the view model's actionHandler.
 */
package signin;

import com.zenvinix.mobile.cedarfair.auth.screens.signIn.SignInViewModel;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import androidx.compose.runtime.State;

import forms.KeyboardState;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ClosedStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read when the body runs rather than when the coroutine is created, so it sees the value
     * current at that moment.
     */
    public final State $state;
    public final SignInViewModel this$0;

    public ClosedStateCollector(SignInViewModel signInViewModel, State state, Continuation continuation) {
        super(2, continuation);
        this.this$0 = signInViewModel;
        this.$state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each start gets a fresh instance sharing the same view model and state, so one run does
        // not affect another.
        return new ClosedStateCollector(this.this$0, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClosedStateCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the state is read; the body never suspends and always
        // returns Unit.
        ResultKt.throwOnFailure(result);
        if ((KeyboardState) this.$state.getValue() == KeyboardState.Closed) {
            this.this$0.actionHandler.invoke(KeyboardClosed.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
