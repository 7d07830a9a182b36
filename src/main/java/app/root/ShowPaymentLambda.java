/*
 * Shared, stateless composable content that composes PoiFooterKt.PaymentScreen unless the composer
 * is allowed to skip it.
 */
package app.root;

import composables.PoiFooterKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ShowPaymentLambda implements kotlin.jvm.functions.Function2 {
    public static final ShowPaymentLambda Instance = new ShowPaymentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the changed mask masked with 11 equals 2 and the composer is skipping.
        // Otherwise PaymentScreen is composed with a mask of 0.
        if ((((Number) obj2).intValue() & 11) == 2) {
            ComposerImpl composer2 = (ComposerImpl) composer;
            if (composer2.getSkipping()) {
                composer2.skipToGroupEnd();

                return kotlin.Unit.INSTANCE;
            }
        }
        PoiFooterKt.PaymentScreen(composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
