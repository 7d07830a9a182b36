package app.ui.card;

import a1.s_2;

import ec.a0_2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import o2.q0_2;
import o2.w_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function4;

/**
 * Placeholder slot for an async image: one box that fills the size it is given, over a background
 * drawn with a fixed color and shape.
 */
public final class PlaceholderContent implements Function4 {
    public static final PlaceholderContent instance = new PlaceholderContent();

    @Override
    public final Object d(Object scopeArg, Object stateArg, Object composerArg, Object changedArg) {
        a0_2 subcomposeAsyncImage = (a0_2) scopeArg;
        ec.f_2 asyncImagePainter = (ec.f_2) stateArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subcomposeAsyncImage, "$this$SubcomposeAsyncImage");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(asyncImagePainter, "it");
        ComposerImpl skippingComposer;
        // Same skip rule as the image slot: no changed argument and a composer that can skip.
        if ((intValue & 641) == 128 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            s_2.a(androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.d_2.c, w_2.c, q0_2.a), composer, 6);
        }
        return kotlin.Unit.INSTANCE;
    }
}
