package app.ui.components3;

import app.wallet.WalletComposables;

import com.cedarfair.dorneypark.R;

import h2.o_2;

import i60.b0_2;

import v1.r_2;

import v60.n_2;

/**
 * Stateless singleton that draws the bottom sheet close icon at size 32 with the test tag
 * "button_close".
 */
public final class CloseButtonLambda implements n_2 {
    public static final CloseButtonLambda INSTANCE = new CloseButtonLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        v1.n_2 composer = (v1.n_2) composerArg;
        r_2 composerImpl;
        // Same skip rule as the other lambdas: a masked value of 2 plus a skipping composer means
        // nothing is drawn.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && (composerImpl = (r_2) composer).G()) {
            composerImpl.V();
        } else {
            h2.r_2 modifier = androidx.compose.ui.platform.a_2.k(androidx.compose.foundation.layout.d_2.m(o_2.b, 32),
                    "button_close");
            // The content description is null, so the icon carries no accessibility label.
            androidx.compose.foundation.a_2.c(WalletComposables.painterResource(R.drawable.ic_bottomsheet_close, composer, 0), null, modifier, null, null,
                    0.0F, null, composer, 440, 120);
        }
        return b0_2.a;
    }
}
