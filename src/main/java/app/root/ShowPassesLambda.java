/*
 * Shared, stateless composable content that composes PoiDetailsKt.productDetailsScreen with a
 * changed mask of 0, unless the composer can skip this group.
 */
package app.root;

import app.poidetails.PoiDetailsKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ShowPassesLambda implements kotlin.jvm.functions.Function2 {
    public static final ShowPassesLambda Instance = new ShowPassesLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only a masked value of exactly 2 together with a skipping composer returns early. For
        // example, a mask of 0 composes productDetailsScreen.
        if ((((Number) obj2).intValue() & 11) == 2) {
            ComposerImpl composer2 = (ComposerImpl) composer;
            if (composer2.getSkipping()) {
                composer2.skipToGroupEnd();

                return kotlin.Unit.INSTANCE;
            }
        }
        PoiDetailsKt.productDetailsScreen(composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
