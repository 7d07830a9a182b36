/*
 * A stateless two-argument composable body, shared through INSTANCE, that calls
 * PaymentRepository.ErrorBanner unless the composer lets it skip.
 */
package app.ui.compose3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ErrorBannerLambda implements Function2 {
    public static final ErrorBannerLambda INSTANCE = new ErrorBannerLambda();

    @Override
    public final Object invoke(Object composer, Object changedSlots) {
        Composer composerImpl = (Composer) composer;
        // The mask 0xb keeps bits 0, 1 and 3, so changed flags of 2 give 2 and may skip, while 3
        // gives 3 and renders. The ComposerImpl cast runs only after the mask test passes.
        ComposerImpl composer2;
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((((Number) changedSlots).intValue() & 0xb) == 2 && (composer2 = (ComposerImpl) composerImpl).getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            payments.PaymentRepository.ErrorBanner(null, null, composerImpl, 0, 3);
        }
        return Unit.INSTANCE;
    }
}
