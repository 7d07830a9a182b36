package app.wallet.ui;

import app.compose.runtime.Composer;
import app.compose.runtime.Composer2;
import app.core.Unit;
import app.functions.ComposableLambda2;

/**
 * Preview lambda that renders the wallet content with fixed sample values and most inputs left
 * null.
 */
public final class PlaceholderPreview implements ComposableLambda2 {
    public static final PlaceholderPreview INSTANCE = new PlaceholderPreview();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // This skips when the masked changed bits equal 0b0010, meaning unchanged, and the
        // composer allows it.
        if ((((Number) changedArg).intValue() & 0b1011) == 0b0010) {
            Composer2 composer2 = (Composer2) composer;
            if (composer2.isSkipping()) {
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The two trailing ints are the changed and default masks; they must agree with the order
        // of the nulls passed before them.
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
