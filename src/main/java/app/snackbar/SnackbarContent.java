/*
 * Snackbar content that picks a renderer by kind and feeds it the message fields plus the
 * controller's isShowing flag. invoke unpacks the snackbar data and composer and calls
 * showSnackbar, which switches on kind. kind must match the message subtype given at construction.
 */
package app.snackbar;

import com.cedarfair.dorneypark.R;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import androidx.compose.material3.SnackbarData;

import app.screens.shared.LinkSnackbarKt;

import poidetails.SnackbarMessage;

import app.ui.product.ProductScreens;

import androidx.compose.runtime.Composer;

public final class SnackbarContent implements Function3 {
    public final int kind;
    public final SnackbarController host;
    public final SnackbarMessage message;

    public SnackbarContent(SnackbarController host, SnackbarMessage message, int kind) {
        this.kind = kind;
        this.host = host;
        this.message = message;
    }

    /**
     * Fixes kind at 0, so message must be a SuccessMessage or showSnackbar throws
     * ClassCastException.
     */
    public SnackbarContent(SnackbarMessage message, SnackbarController host) {
        this.kind = 0;
        this.message = message;
        this.host = host;
    }

    public final void showSnackbar(SnackbarData data, Composer composer) {
        // Kind 0 casts to SuccessMessage and passes its tag to showErrorSnackbar. Kind 1 casts to
        // ErrorMessage and pairs its tag with the generic_error string from the controller's
        // resources. Any other kind casts to LinkMessage for its links and bold text.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(data, "data");
                ProductScreens.showErrorSnackbar(
                        null, data, null, ((SuccessMessage) this.message).tag, this.host.isShowing, composer, 64, 5);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(data, "data");
                ProductScreens.showTintedSnackbar(
                        null, data, this.host.resources.getString(R.string.generic_error),
                        ((ErrorMessage) this.message).tag, this.host.isShowing, composer, 64, 1);
                return;
            default:
                Intrinsics.checkNotNullParameter(data, "data");
                LinkSnackbarKt.LinkSnackbar(null, this.host.isShowing, data,
                        ((LinkMessage) this.message).links, 0L, 0L, 0L, null,
                        ((LinkMessage) this.message).textToBold, composer, 4608, 241);
                return;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Unit unit = Unit.INSTANCE;
        // All three branches are identical: the changed-flags argument is unboxed but not
        // consulted, and the kind choice happens in showSnackbar.
        switch (this.kind) {
            case 0: {
                SnackbarData data = (SnackbarData) p1;
                Composer composer = (Composer) p2;
                ((Number) p3).intValue();
                showSnackbar(data, composer);
                return unit;
            }
            case 1: {
                SnackbarData data = (SnackbarData) p1;
                Composer composer = (Composer) p2;
                ((Number) p3).intValue();
                showSnackbar(data, composer);
                return unit;
            }
            default: {
                SnackbarData data = (SnackbarData) p1;
                Composer composer = (Composer) p2;
                ((Number) p3).intValue();
                showSnackbar(data, composer);
                return unit;
            }
        }
    }
}
