package app.verification;

import com.zenvinix.mobile.cedarfair.wallet.lookup.verification.VerificationPassViewModel;

import app.screens.flow.CountDownTimer;

import i60.b0_2;

import app.ui.compose2.e0_2;

import m60.e_2;

import o60.i_2;

/**
 * Starts the resend countdown from the current state's resendSeconds.
 */
public final class StartResendTimerCoroutine extends i_2 implements v60.n_2 {
    public final VerificationPassViewModel model;

    public StartResendTimerCoroutine(VerificationPassViewModel model, e_2 continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final e_2 create(Object value, e_2 continuation) {
        return new StartResendTimerCoroutine(this.model, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        return ((StartResendTimerCoroutine) create((e0_2) scopeArg, (e_2) continuationArg)).invokeSuspend(b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        n60.a_2 coroutineSuspended = n60.a_2.COROUTINE_SUSPENDED;
        at.i_2.F(result);
        // Only one timer is created; if one already exists, a repeat launch does nothing, so the
        // countdown is not restarted.
        if (this.model.countDownTimer == null) {
            long resendSeconds = ((VerificationPassState) this.model.stateFlow.flow.getValue()).resendSeconds;
            // The seconds are read when the timer is created; later changes to state do not affect
            // a running timer.
            CountDownTimer countDownTimer = new CountDownTimer(this.model, resendSeconds, 1);
            this.model.countDownTimer = countDownTimer;
            countDownTimer.start();
        }
        return b0_2.a;
    }
}
