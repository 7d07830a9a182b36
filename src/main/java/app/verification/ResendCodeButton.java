/*
 * Compose lambda whose kind picks what it draws. Kind 0 draws the resend-code text button, enabled
 * only once the countdown reaches zero. Any other kind draws the code entry screen chosen by the
 * verification method. invoke unpacks the composer and change mask and always delegates to
 * drawResendButton, which switches on kind itself.
 */
package app.verification;

import app.poidetails.CodeEntryContent;

import composables.MainScreensKt;

import app.experiment.BoolHashUtils;

import com.cedarfair.dorneypark.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ResendCodeButton implements kotlin.jvm.functions.Function2 {

    public final VerificationPassState state;
    public final Function1 submitAction;
    /**
     * 0 for the resend button; every other value for the code entry content.
     */
    public final int kind;

    public ResendCodeButton(VerificationPassState state, Function1 submitAction, int kind) {
        this.kind = kind;
        this.state = state;
        this.submitAction = submitAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                drawResendButton((androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
                return unit;
            default:
                drawResendButton((androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
                return unit;
        }
    }

    public final void drawResendButton(
            androidx.compose.runtime.Composer composer, int mask) {
        Function1 clickHandler;
        switch (this.kind) {
            case 0: {
                // Skip check: a mask of 2 gives 2 & 0xB == 2, so when the composer is skipping the
                // previous output is kept. A mask of 3 gives 3 and forces a redraw.
                if ((mask & 0xB) == 2) {
                    androidx.compose.runtime.ComposerImpl skipComposer = (androidx.compose.runtime.ComposerImpl) composer;
                    if (skipComposer.getSkipping()) {
                        skipComposer.skipToGroupEnd();
                        return;
                    }
                }
                // Example: resendSeconds 30 disables the button, and 0 enables it.
                boolean enabled = state.resendSeconds == 0L;

                androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                composerImpl.startReplaceableGroup(-883258488);
                // The handler is remembered and rebuilt only when submitAction changes or nothing
                // is stored yet, so recompositions reuse one lambda instance.
                boolean changed = composerImpl.changed(this.submitAction);
                Object rememberedValue = composerImpl.rememberedValue();
                if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    clickHandler = this.submitAction;
                    // the click hands the resend choice to the screen's action handler
                    rememberedValue = (kotlin.jvm.functions.Function0) () -> clickHandler.invoke(VerificationChoice.Choice4);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                kotlin.jvm.functions.Function0 handler = (kotlin.jvm.functions.Function0) rememberedValue;
                composerImpl.endReplaceableGroup();

                // The remembered handler is the click action, so pressing the button sends Choice4
                // through submitAction.
                MainScreensKt.ResourceText(R.string.generic_resendCode_button, enabled, handler, composerImpl, 0);
                return;
            }
            default:
                if ((mask & 0xB) == 2) {
                    androidx.compose.runtime.ComposerImpl skipComposer = (androidx.compose.runtime.ComposerImpl) composer;
                    if (skipComposer.getSkipping()) {
                        skipComposer.skipToGroupEnd();
                        return;
                    }
                }

                // Method 0 draws CodeEntryContent, and any other value draws
                // WalletSupport.VerificationCodeContent. Each branch has its own group key, so
                // switching method replaces the group instead of reusing the other branch's slots.
                if (state.verificationMethod == 0) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceableGroup(-1050035201);
                    CodeEntryContent.draw(state, submitAction, composerImpl, 0);
                    composerImpl.endReplaceableGroup();
                } else {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceableGroup(-1049913309);
                    WalletSupport.VerificationCodeContent(state, submitAction, composerImpl, 0);
                    composerImpl.endReplaceableGroup();
                }
                return;
        }
    }

}
