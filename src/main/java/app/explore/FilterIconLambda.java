/*
 * Draws the filter icon as shared, stateless composable content. It loads the ic_filter painter
 * and passes it to a_2.c along with a modifier that a_2.k builds from Modifier.Companion and the
 * string image_button_filters.
 */
package app.explore;

import com.cedarfair.dorneypark.R;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class FilterIconLambda implements kotlin.jvm.functions.Function2 {
    public static final FilterIconLambda Instance = new FilterIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Drawing is skipped only when the changed mask masked with 11 equals 2 and the composer
        // reports it is skipping. A mask of 0 gives 0, and a mask of 3 gives 3, so in both cases
        // the icon is drawn.
        if ((((Number) obj2).intValue() & 11) == 2) {
            ComposerImpl composer2 = (ComposerImpl) composer;
            if (composer2.getSkipping()) {
                composer2.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
        }
        androidx.compose.ui.Modifier modifier = androidx.compose.ui.platform.a_2.k(androidx.compose.ui.Modifier.Companion, "image_button_filters");
        androidx.compose.foundation.a_2.c(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_filter, composer, 0), null, modifier, null, null, 0.0f, null, composer, 440, 120);
        return kotlin.Unit.INSTANCE;
    }
}
