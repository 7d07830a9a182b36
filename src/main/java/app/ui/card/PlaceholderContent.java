package app.ui.card;

import a1.s_2;

import ec.a0_2;

import i60.b0_2;

import app.wallet.ui.d0_2;

import o2.q0_2;
import o2.w_2;

import v1.n_2;
import v1.r_2;

import v60.p_2;

/**
 * Placeholder slot for an async image: one box that fills the size it is given, over a background
 * drawn with a fixed color and shape.
 */
public final class PlaceholderContent implements p_2 {
    public static final PlaceholderContent instance = new PlaceholderContent();

    @Override
    public final Object d(Object scopeArg, Object stateArg, Object composerArg, Object changedArg) {
        a0_2 subcomposeAsyncImage = (a0_2) scopeArg;
        ec.f_2 asyncImagePainter = (ec.f_2) stateArg;
        n_2 composer = (n_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        d0_2.m(subcomposeAsyncImage, "$this$SubcomposeAsyncImage");
        d0_2.m(asyncImagePainter, "it");
        r_2 skippingComposer;
        // Same skip rule as the image slot: no changed argument and a composer that can skip.
        if ((intValue & 641) == 128 && (skippingComposer = (r_2) composer).G()) {
            skippingComposer.V();
        } else {
            s_2.a(androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.d_2.c, w_2.c, q0_2.a), composer, 6);
        }
        return b0_2.a;
    }
}
