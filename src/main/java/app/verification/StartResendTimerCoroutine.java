/*
 * Coroutine body that starts the view model's resend countdown once. It reads the current resend
 * seconds from the state flow and starts a new timer only when none is stored. It never suspends,
 * so it completes within the first invokeSuspend call.
 */
package app.verification;

import com.zenvinix.mobile.cedarfair.wallet.lookup.verification.VerificationPassViewModel;

import app.screens.flow.ResendCountdownTimer;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StartResendTimerCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final VerificationPassViewModel model;

    public StartResendTimerCoroutine(VerificationPassViewModel model, Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StartResendTimerCoroutine(this.model, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        return ((StartResendTimerCoroutine) create((CoroutineScope) scopeArg, (Continuation) continuationArg)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Guards against a second timer: if a launch happens while one is stored, nothing changes
        // and the running countdown keeps its time.
        if (this.model.countDownTimer == null) {
            long resendSeconds = this.model.stateFlow.getValue().resendSeconds;
            ResendCountdownTimer countDownTimer = new ResendCountdownTimer(this.model, resendSeconds, 1);
            // Stored before start so the guard above sees it on the next launch.
            this.model.countDownTimer = countDownTimer;
            countDownTimer.start();
        }
        return kotlin.Unit.INSTANCE;
    }
}
