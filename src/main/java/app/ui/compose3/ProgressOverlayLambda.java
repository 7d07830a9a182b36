/*
 * A stateless two-argument composable body, shared through INSTANCE, that passes the composer to
 * c_2.c unless the composer lets it skip.
 */
package app.ui.compose3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ProgressOverlayLambda implements Function2 {
    public static final ProgressOverlayLambda INSTANCE = new ProgressOverlayLambda();

    @Override
    public Object invoke(Object composer, Object changedSlots) {
        Composer composerImpl = (Composer) composer;
        // Zero as the changed flags masks to 0, not 2, so the call runs. The skip branch also
        // needs getSkipping to return true.
        ComposerImpl composer2;
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((((Number) changedSlots).intValue() & 0xb) == 2 && (composer2 = (ComposerImpl) composerImpl).getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            com.bumptech.glide.c_2.c(null, null, composerImpl, 0, 3);
        }
        return Unit.INSTANCE;
    }
}
