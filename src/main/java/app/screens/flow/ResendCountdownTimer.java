/*
 * Android CountDownTimer that copies the remaining resend time into a view model's state flow. A
 * view model that does not match kind throws ClassCastException on the first callback. onTick
 * writes the remaining milliseconds. onFinish writes 0 and clears the view model's timer field, so
 * a later start can build a new timer.
 */
package app.screens.flow;

import android.os.CountDownTimer;

import com.zenvinix.mobile.cedarfair.account.screens.confirmationAccount.AccountConfirmationViewModel;
import com.zenvinix.mobile.cedarfair.wallet.lookup.verification.VerificationPassViewModel;

import confirmationstate.ResendState;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.verification.VerificationPassState;

import app.flow4.BaseViewModel;

public final class ResendCountdownTimer extends CountDownTimer {
    public final BaseViewModel viewModel;
    // 0 drives an AccountConfirmationViewModel, any other value a VerificationPassViewModel
    public final int kind;

    public ResendCountdownTimer(BaseViewModel viewModel, long durationMillis, int kind) {
        // Ticks every 1000 ms. AccountEventCollector starts it with 60 000 ms, which gives about
        // one update per second until onFinish.
        super(durationMillis, 1000L);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void onFinish() {
        int hash = kind;
        BaseViewModel local = viewModel;
        switch (hash) {
            case 0: {
                AccountConfirmationViewModel viewModelremote = (AccountConfirmationViewModel) local;
                MutableStateFlow stateFlow;
                Object prevValue;
                Object updated;
                do {
                    stateFlow = viewModelremote.resendState;
                    prevValue = stateFlow.getValue();
                    // Stores 0 as the remaining time through the same compareAndSet retry loop
                    // used elsewhere, so a concurrent change is re-read rather than overwritten.
                    updated = ResendState.copy((ResendState) prevValue, false, 0L, 1);
                } while (!stateFlow.compareAndSet(prevValue, updated));

                // Cancels whatever timer the view model holds and then drops the reference. Once
                // the field is null, the next successful resend in AccountEventCollector builds a
                // new timer.
                if(viewModelremote.countDownTimer!=null){
                    viewModelremote.countDownTimer.cancel();
                }
                viewModelremote.countDownTimer = null;
            }
            break;
            default:{
                VerificationPassViewModel viewModelremote = (VerificationPassViewModel) local;
                MutableStateFlow stateFlow;
                Object prevValue;
                Object updated;
                do {
                    stateFlow = viewModelremote.state;
                    prevValue = stateFlow.getValue();
                    VerificationPassState current = (VerificationPassState)prevValue;
                    // Same copy as in onTick, with 0L in place of millisUntilFinished and every
                    // other argument unchanged.
                    updated = VerificationPassState.copy(current,false,false,null,0L,0,null,null,0,null,null,null,null,null,null,null,32759);
                } while (!stateFlow.compareAndSet(prevValue, updated));
                if(viewModelremote.countDownTimer!=null){
                    viewModelremote.countDownTimer.cancel();
                }
                viewModelremote.countDownTimer = null;
            }
            break;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        int hash = kind;
        BaseViewModel local = viewModel;
        switch (hash) {
            case 0: {
                AccountConfirmationViewModel viewModelremote = (AccountConfirmationViewModel) local;
                MutableStateFlow stateFlow;
                Object prevValue;
                Object updated;
                do {
                    stateFlow = viewModelremote.resendState;
                    prevValue = stateFlow.getValue();
                    // Writes millisUntilFinished, for example about 59 000 after the first second
                    // of a 60 000 ms run.
                    updated = ResendState.copy((ResendState) prevValue, false, millisUntilFinished, 1);
                } while (!stateFlow.compareAndSet(prevValue, updated));
            }
            break;
            default:{
                VerificationPassViewModel viewModelremote = (VerificationPassViewModel) local;
                MutableStateFlow stateFlow;
                Object prevValue;
                Object updated;
                do {
                    stateFlow = viewModelremote.state;
                    prevValue = stateFlow.getValue();
                    VerificationPassState current = (VerificationPassState)prevValue;
                    // Applies the same update to the verification view model's state, putting
                    // millisUntilFinished in the slot that onFinish sets to 0L.
                    updated = VerificationPassState.copy(current,false,false,null,millisUntilFinished,0,null,null,0,null,null,null,null,null,null,null,32759);
                } while (!stateFlow.compareAndSet(prevValue, updated));

            }
            break;
        }
    }
}
