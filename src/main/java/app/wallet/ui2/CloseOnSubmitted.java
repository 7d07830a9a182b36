/*
 * Coroutine body that closes the sign-up flow if the sheet status is `Closed` at the moment it
 * runs. `create` builds a fresh instance per start from the stored view model and state. `invoke`
 * chains `create` into `invokeSuspend`, which reads the state once and returns without suspending.
 */
package app.wallet.ui2;

import com.zenvinix.mobile.cedarfair.auth.screens.signUp.SignUpViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.State;

import app.sheet.SheetStatus;
import app.wallet.ui.SignUpNavigation;

public final class CloseOnSubmitted extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SignUpViewModel viewModel;
    public final State status;

    public CloseOnSubmitted(SignUpViewModel signUpViewModel, State state, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that `invoke` receives.
        super(2, continuation);
        this.viewModel = signUpViewModel;
        this.status = state;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance, so nothing carries over between runs.
        return new CloseOnSubmitted(this.viewModel, this.status, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CloseOnSubmitted) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure result, this rethrows it before any state is
        // read.
        ResultKt.throwOnFailure(obj);
        // The status is read once; a later change to `Closed` is only seen if the coroutine is
        // started again.
        if ((SheetStatus) this.status.getValue() == SheetStatus.Closed) {
            this.viewModel.actionHandler.invoke(SignUpNavigation.CLOSE);
        }
        return Unit.INSTANCE;
    }
}
