/*
 * Two-argument Compose lambda that redraws one of three verification composables with the captured
 * state, submit action and change mask. The kind fixed at construction picks the composable on
 * every invoke. The composer argument is passed through, and the incoming change value is read but
 * not used.
 */
package app.verification;

import app.poidetails.CodeEntryContent;
import app.poidetails.CodeEntryFallbackContent;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ComposableActionLambda implements kotlin.jvm.functions.Function2 {
    /**
     * 0 selects CodeEntryContent, 1 selects WalletSupport.VerificationCodeContent, and any other
     * value selects CodeEntryFallbackContent.
     */
    public final int kind;
    public final VerificationPassState state;
    public final Function1 submitAction;
    /**
     * Change mask of the original call, reused on every redraw.
     */
    public final int changed;

    public ComposableActionLambda(VerificationPassState state, Function1 submitAction, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.submitAction = submitAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        int changed = this.changed;
        Function1 submitAction = this.submitAction;
        VerificationPassState state = this.state;
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The captured fields are checked on each call. A null state or submit action
                // makes checkNotNullParameter throw before anything is drawn.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "$state");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(submitAction, "$submitAction");
                // The captured change mask is ORed with 1 and passed through androidx.compose.runtime.RecomposeScopeImplKt.r before
                // redrawing, so the redraw does not reuse the caller's raw mask unchanged.
                CodeEntryContent.draw(state, submitAction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "$state");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(submitAction, "$submitAction");
                WalletSupport.VerificationCodeContent(state, submitAction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            }
            // Reached for every kind other than 0 and 1, so an unexpected kind still draws the
            // fallback content instead of failing.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "$state");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(submitAction, "$submitAction");
                CodeEntryFallbackContent.draw(state, submitAction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            }
        }
    }
}
