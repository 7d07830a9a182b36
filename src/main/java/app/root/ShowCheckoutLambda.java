/*
 * Shared, stateless composable content that composes PoiHeaderKt.CheckoutScreen unless the
 * composer is allowed to skip it.
 */
package app.root;

import composables.PoiHeaderKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ShowCheckoutLambda implements kotlin.jvm.functions.Function2 {
    public static final ShowCheckoutLambda Instance = new ShowCheckoutLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the changed mask masked with 11 is 2 and the composer is skipping. A
        // mask of 0 always leads to CheckoutScreen being composed.
        if ((((Number) obj2).intValue() & 11) == 2) {
            ComposerImpl composer2 = (ComposerImpl) composer;
            if (composer2.getSkipping()) {
                composer2.skipToGroupEnd();

                return kotlin.Unit.INSTANCE;
            }
        }
        PoiHeaderKt.CheckoutScreen(composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
