/*
 * Preview content that calls WalletSupport.renderContent with fixed sample arguments, mostly nulls
 * and two true flags, after the usual skip check.
 */
package app.wallet.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaceholderPreview implements Function2 {
    public static final PlaceholderPreview INSTANCE = new PlaceholderPreview();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Same skip test as the other previews: changed = 2 skips when allowed, changed = 3 always
        // draws.
        if ((((Number) changedArg).intValue() & 0b1011) == 0b0010) {
            androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
            if (composer2.getSkipping()) {
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The final two integers are flag words passed on to renderContent.
        WalletSupport.renderContent(
                null,
                "sfda",
                true,
                null,
                "",
                null,
                null,
                null,
                null,
                true,
                composer,
                805334448,
                481
        );
        return Unit.INSTANCE;
    }
}
