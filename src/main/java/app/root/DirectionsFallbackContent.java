/*
 * Composable singleton that composes RideScreen; ScreenRoutes wraps it as poiDetailDestination,
 * and PoiDetailEntryContent hands that wrapper to ExploreScreen.
 */
package app.root;

import app.ui.screens.RideScreensKt;

public final class DirectionsFallbackContent implements kotlin.jvm.functions.Function2 {
    public static final DirectionsFallbackContent INSTANCE = new DirectionsFallbackContent();

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        int changedBits = ((Number) changed).intValue();

        androidx.compose.runtime.ComposerImpl composerImpl;
        // When the masked changed bits equal 2 and the composer is skipping, RideScreen is not
        // called and the group is skipped.
        if ((changedBits & 0xb) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            RideScreensKt.RideScreen(composer, 0);
        }

        return kotlin.Unit.INSTANCE;
    }
}
