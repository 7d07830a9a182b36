package app.lookup;

import lookupui.LookupFormKt;
import app.poidetails.WalletScreens;

/**
 * Composable lambda for the lookup screen. Index 0 draws the form or results body; other values
 * wrap that body in a container keyed on validatingLookUp.
 */
public final class FormContentRenderer implements v60.n_2 {
    public final int index;
    public final v60.k_2 onAction;
    public final LookupState state;

    public FormContentRenderer(LookupState lookupState, v60.k_2 onAction, int index) {
        this.index = index;
        this.state = lookupState;
        this.onAction = onAction;
    }

    public final void renderContent(v1.n_2 composer, int i) {
        int i2 = this.index;
        h2.o_2 companion = h2.o_2.b;
        if (i2 != 0) {
            // When no input changed and the composer can skip, composition is skipped.
            if ((i & 11) == 2) {
                v1.r_2 composerImpl = (v1.r_2) composer;
                if (composerImpl.G()) {
                    composerImpl.V();
                    return;
                }
            }
            LookupState lookupState = this.state;
            // The wrapper takes the full width with 24 padding at the bottom, and nests a new
            // index 0 renderer for its content.
            aa.n_2.d(androidx.compose.foundation.layout.a_2.y(androidx.compose.foundation.layout.d_2.c(companion, 1.0f), 0.0f, 0.0f, 0.0f, 24, 7), lookupState.validatingLookUp, 0.0f, 0.0f, 0.0f, d2.b_2.c(1810937114, new FormContentRenderer(lookupState, this.onAction, 0), composer), composer, 196614, 28);
            return;
        }
        if ((i & 11) == 2) {
            v1.r_2 composerImpl2 = (v1.r_2) composer;
            if (composerImpl2.G()) {
                composerImpl2.V();
                return;
            }
        }
        LookupState lookupState2 = this.state;
        // Step 0 shows the entry form; any later step shows the lookup results. The distinct group
        // keys keep the two branches apart in composition.
        if (lookupState2.step == 0) {
            v1.r_2 composerImpl3 = (v1.r_2) composer;
            composerImpl3.b0(165314485);
            LookupFormKt.LookupForm(androidx.compose.foundation.layout.a_2.w(companion, 36, 0.0f, 2), this.state, this.onAction, composerImpl3, 70, 0);
            composerImpl3.s(false);
            return;
        }
        v1.r_2 composerImpl4 = (v1.r_2) composer;
        composerImpl4.b0(165536600);
        WalletScreens.LookupResults(lookupState2, this.onAction, composerImpl4, 8);
        composerImpl4.s(false);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                renderContent((v1.n_2) obj, ((Number) obj2).intValue());
                return i60.b0_2.a;
            default:
                renderContent((v1.n_2) obj, ((Number) obj2).intValue());
                return i60.b0_2.a;
        }
    }
}
