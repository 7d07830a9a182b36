package app.verification;

import app.poidetails.CodeEntryContent;

import composables.MainScreensKt;

import app.experiment.BoolHashUtils;

import com.cedarfair.dorneypark.R;

import i60.b0_2;

import v60.k_2;

/**
 * Wrapper for the resend area; kind 0 draws the resend button, and any other kind draws the
 * code-entry content for the chosen method.
 */
public final class ResendCodeButton implements v60.n_2 {

    public final VerificationPassState state;
    public final k_2 submitAction;
    public final int kind;

    public ResendCodeButton(VerificationPassState state, k_2 submitAction, int kind) {
        this.kind = kind;
        this.state = state;
        this.submitAction = submitAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        b0_2 unit = b0_2.a;
        switch (this.kind) {
            case 0:
                drawResendButton((v1.n_2) composerArg, ((Number) changedArg).intValue());
                return unit;
            default:
                drawResendButton((v1.n_2) composerArg, ((Number) changedArg).intValue());
                return unit;
        }
    }

    public final void drawResendButton(
            v1.n_2 composer, int mask) {
        k_2 clickHandler;
        switch (this.kind) {
            case 0: {
                // When the masked bits read exactly 2, nothing has changed; if the composer allows
                // skipping, this redraw is skipped.
                if ((mask & 0xB) == 2) {
                    v1.r_2 skipComposer = (v1.r_2) composer;
                    if (skipComposer.G()) {
                        skipComposer.V();
                        return;
                    }
                }
                // Resend is enabled only when the countdown has reached exactly zero.
                boolean enabled = state.resendSeconds == 0L;

                v1.r_2 composerImpl = (v1.r_2) composer;
                // The group is keyed with a fixed number so the remembered click handler keeps its
                // slot between redraws.
                composerImpl.b0(-883258488);
                boolean changed = composerImpl.g(this.submitAction);
                Object rememberedValue = composerImpl.Q();
                // The handler is rebuilt when submitAction changes or nothing is remembered yet;
                // otherwise the stored one is reused.
                if (changed || rememberedValue == v1.m_2.a) {
                    clickHandler = this.submitAction;
                    rememberedValue = BoolHashUtils.rememberCallbackHolder(6, clickHandler, composerImpl);
                }
                v60.a_2 handler = (v60.a_2) rememberedValue;
                // Ends the remember group before the button is drawn.
                composerImpl.s(false);

                MainScreensKt.ResourceText(R.string.generic_resendCode_button, 0, 6, 0L,
                        composerImpl, null, handler, enabled);
                return;
            }
            default:
                if ((mask & 0xB) == 2) {
                    v1.r_2 skipComposer = (v1.r_2) composer;
                    if (skipComposer.G()) {
                        skipComposer.V();
                        return;
                    }
                }

                // Method 0 draws CodeEntryContent, and any other method draws
                // VerificationCodeContent; each is in its own keyed group so switching method does
                // not mix up their state.
                if (state.verificationMethod == 0) {
                    v1.r_2 composerImpl = (v1.r_2) composer;
                    composerImpl.b0(-1050035201);
                    CodeEntryContent.draw(state, submitAction, composerImpl, 0);
                    composerImpl.s(false);
                } else {
                    v1.r_2 composerImpl = (v1.r_2) composer;
                    composerImpl.b0(-1049913309);
                    WalletSupport.VerificationCodeContent(state, submitAction, composerImpl, 0);
                    composerImpl.s(false);
                }
                return;
        }
    }

}
