/*
 * Snackbar content that shows the given data in a material Snackbar with default styling. The
 * changed-flags argument is unboxed but never checked, so this content does not skip on
 * recomposition.
 */
package app.snackbar;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import androidx.compose.material3.SnackbarData;
import material.Snackbars;

import androidx.compose.runtime.Composer;

public final class SnackbarPreview implements Function3 {
    public static final SnackbarPreview INSTANCE = new SnackbarPreview();

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        SnackbarData data = (SnackbarData) p1;
        Composer composer = (Composer) p2;
        ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(data, "data");
        Snackbars.Snackbar(data, null, false, null, 0L, 0L, 0L, 0.0F, composer, 8, 254);
        return Unit.INSTANCE;
    }
}
