/*
 * A stateless two-argument composable body, shared through INSTANCE, that calls
 * Placeholder.PlaceholderOverlay unless the composer lets it skip.
 */
package app.ui.compose3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import widgets.Placeholder;

public final class PlaceholderOverlayLambda implements Function2 {
    public static final PlaceholderOverlayLambda INSTANCE = new PlaceholderOverlayLambda();

    @Override
    public Object invoke(Object composer, Object changedSlots) {
        Composer composerImpl = (Composer) composer;
        // Changed flags of 6 mask to 2 and may skip, since bit 2 lies outside 0xb, while 10 masks
        // to 10 and renders.
        ComposerImpl composer2;
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((((Number) changedSlots).intValue() & 0xb) == 2 && (composer2 = (ComposerImpl) composerImpl).getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            Placeholder.PlaceholderOverlay(null, composerImpl, 0, 1);
        }
        return Unit.INSTANCE;
    }
}
