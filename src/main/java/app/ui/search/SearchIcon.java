/*
 * Compose content that draws the navigation search drawable through x1_2.a, or skips the call when
 * the change flags and the composer allow it.
 */
package app.ui.search;

import com.cedarfair.dorneypark.R;

import kotlin.Unit;

import o1.x1_2;

import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that renders the navigation search icon.
 */
public final class SearchIcon implements Function2 {
    /**
     * One shared instance with no state, so every composition uses the same object.
     */
    public static final SearchIcon instance = new SearchIcon();

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        ComposerImpl composerImpl;
        if ((((Number) object2).intValue() & 0xB) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // painterResource loads the drawable through the composer; x1_2.a receives it with
            // null in the second position.
            x1_2.a(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_navigation_search, composer, 0), null, null, 0L, composer, 56, 12);
        }
        return kotlin.Unit.INSTANCE;
    }
}
