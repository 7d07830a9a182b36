/*
 * Composable slot for the error state of a coil SubcomposeAsyncImage. It receives the image scope,
 * the Error state and the composer, and emits a Box that fills all available space. The Box's
 * modifier is the full-size modifier passed through a_2.e with w_2.c and a rectangle shape. If the
 * changed flags show nothing changed and the composer can skip, the group is skipped instead.
 */
package app.ui.card;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.RectangleShapeKt;

import coil.compose.AsyncImagePainter;
import coil.compose.SubcomposeAsyncImageScope;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import o2.w_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function4;

public final class PlaceholderContent implements Function4 {
    public static final PlaceholderContent instance = new PlaceholderContent();

    @Override
    public final Object invoke(Object scopeArg, Object stateArg, Object composerArg, Object changedArg) {
        SubcomposeAsyncImageScope subcomposeAsyncImage = (SubcomposeAsyncImageScope) scopeArg;
        // This cast throws ClassCastException if the slot is handed any state other than Error.
        AsyncImagePainter.State.Error asyncImagePainter = (AsyncImagePainter.State.Error) stateArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Both the scope and the state must be non-null, or these checks throw before anything is
        // composed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subcomposeAsyncImage, "$this$SubcomposeAsyncImage");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(asyncImagePainter, "it");
        ComposerImpl skippingComposer;
        // Skipping requires the flags masked with 641 to equal 128 and the composer to be
        // skipping; in every other case the Box is emitted again.
        if ((intValue & 641) == 128 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            BoxKt.Box(androidx.compose.foundation.a_2.e(SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), w_2.c, RectangleShapeKt.getRectangleShape()), composer, 6);
        }
        return kotlin.Unit.INSTANCE;
    }
}
