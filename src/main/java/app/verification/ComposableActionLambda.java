package app.verification;

import app.poidetails.CodeEntryContent;
import app.poidetails.CodeEntryFallbackContent;

import i60.b0_2;

import app.wallet.ui.d0_2;

import v60.k_2;

/**
 * One lambda class serving three composables; kind chooses which one is drawn with the captured
 * state and submit action.
 */
public final class ComposableActionLambda implements v60.n_2 {
    public final int kind;
    public final VerificationPassState state;
    public final k_2 submitAction;
    public final int changed;

    public ComposableActionLambda(VerificationPassState state, k_2 submitAction, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.submitAction = submitAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        b0_2 unit = b0_2.a;
        int kind = this.kind;
        int changed = this.changed;
        k_2 submitAction = this.submitAction;
        VerificationPassState state = this.state;
        // Kind 0 draws CodeEntryContent, kind 1 draws VerificationCodeContent, and any other value
        // falls back to CodeEntryFallbackContent.
        switch (kind) {
            case 0: {
                v1.n_2 composer = (v1.n_2) composerArg;
                ((Integer) changedArg).intValue();
                d0_2.m(state, "$state");
                d0_2.m(submitAction, "$submitAction");
                // The captured change mask is ORed with 1 and passed through v1.s_2.r before
                // redrawing, so the redraw does not reuse the caller's raw mask unchanged.
                CodeEntryContent.draw(state, submitAction, composer, v1.s_2.r(changed | 1));
                return unit;
            }
            case 1: {
                v1.n_2 composer = (v1.n_2) composerArg;
                ((Integer) changedArg).intValue();
                d0_2.m(state, "$state");
                d0_2.m(submitAction, "$submitAction");
                WalletSupport.VerificationCodeContent(state, submitAction, composer, v1.s_2.r(changed | 1));
                return unit;
            }
            default: {
                v1.n_2 composer = (v1.n_2) composerArg;
                ((Integer) changedArg).intValue();
                d0_2.m(state, "$state");
                d0_2.m(submitAction, "$submitAction");
                CodeEntryFallbackContent.draw(state, submitAction, composer, v1.s_2.r(changed | 1));
                return unit;
            }
        }
    }
}
