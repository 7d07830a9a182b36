/*
 * Shared, stateless composable content that composes NavigationMenuKt.NavigationMenu unless the
 * changed mask and the composer's skipping state allow it to be skipped.
 */
package app.root;

import app.mapper.NavigationMenuKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ShowNavigationLambda implements kotlin.jvm.functions.Function2 {
    public static final ShowNavigationLambda Instance = new ShowNavigationLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A mask of 3 gives 3 after masking with 11, so the menu is composed even if the composer
        // is skipping; only a result of 2 skips it.
        if ((((Number) obj2).intValue() & 11) == 2) {
            ComposerImpl composer2 = (ComposerImpl) composer;
            if (composer2.getSkipping()) {
                composer2.skipToGroupEnd();

                return kotlin.Unit.INSTANCE;
            }
        }
        NavigationMenuKt.NavigationMenu(composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
