/*
 * Compose content lambda whose index selects one of two layers. A non-zero index renders an outer
 * wrapper that receives state.validatingLookUp and, as its content, a composable lambda around a
 * new index-0 renderer over the same state and onAction. Index 0 chooses the screen by state.step:
 * step 0 shows LookupForm, and any other step shows WalletScreens.LookupResults.
 */
package app.lookup;

import lookupui.LookupFormKt;
import app.poidetails.WalletScreens;

public final class FormContentRenderer implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final kotlin.jvm.functions.Function1 onAction;
    public final LookupState state;

    public FormContentRenderer(LookupState lookupState, kotlin.jvm.functions.Function1 onAction, int index) {
        this.index = index;
        this.state = lookupState;
        this.onAction = onAction;
    }

    /**
     * Does all the rendering work; invoke only unboxes the changed-flags int and forwards it here.
     */
    public final void renderContent(androidx.compose.runtime.Composer composer, int i) {
        int i2 = this.index;
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        if (i2 != 0) {
            // Compose skip check: when the changed bits under mask 11 equal 2 and the composer is
            // skipping, the inputs are unchanged, so the whole group is skipped.
            if ((i & 11) == 2) {
                androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                if (composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                    return;
                }
            }
            LookupState lookupState = this.state;
            // The inner renderer is wrapped with the fixed key 1810937114, which lets Compose keep
            // its identity across recompositions.
            aa.n_2.d(androidx.compose.foundation.layout.a_2.y(androidx.compose.foundation.layout.d_2.c(companion, 1.0f), 0.0f, 0.0f, 0.0f, 24, 7), lookupState.validatingLookUp, 0.0f, 0.0f, 0.0f, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(1810937114, new FormContentRenderer(lookupState, this.onAction, 0), composer), composer, 196614, 28);
            return;
        }
        if ((i & 11) == 2) {
            androidx.compose.runtime.ComposerImpl composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer;
            if (composerImpl2.getSkipping()) {
                composerImpl2.skipToGroupEnd();
                return;
            }
        }
        LookupState lookupState2 = this.state;
        // For example, after LookupEventCollector raises step from 0 to 1 on a non-empty result,
        // this test fails and the results screen is drawn.
        if (lookupState2.step == 0) {
            androidx.compose.runtime.ComposerImpl composerImpl3 = (androidx.compose.runtime.ComposerImpl) composer;
            // Each branch uses its own replaceable group key, so switching steps replaces the
            // group instead of reusing the other branch's slots.
            composerImpl3.startReplaceableGroup(165314485);
            LookupFormKt.LookupForm(androidx.compose.foundation.layout.a_2.w(companion, 36, 0.0f, 2), this.state, this.onAction, composerImpl3, 70, 0);
            composerImpl3.endReplaceableGroup();
            return;
        }
        androidx.compose.runtime.ComposerImpl composerImpl4 = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl4.startReplaceableGroup(165536600);
        WalletScreens.LookupResults(lookupState2, this.onAction, composerImpl4, 8);
        composerImpl4.endReplaceableGroup();
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call; the choice by index happens inside renderContent.
        switch (this.index) {
            case 0:
                renderContent((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return kotlin.Unit.INSTANCE;
            default:
                renderContent((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return kotlin.Unit.INSTANCE;
        }
    }
}
