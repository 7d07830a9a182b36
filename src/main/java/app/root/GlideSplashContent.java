/*
 * Composable singleton that, unless the call can be skipped, calls com.bumptech.glide.d_2.g with a
 * null first argument; ScreenRoutes wraps it as splashImageContent.
 */
package app.root;

public final class GlideSplashContent implements kotlin.jvm.functions.Function2 {
    public static final GlideSplashContent INSTANCE = new GlideSplashContent();

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        int changedBits = ((Number) changed).intValue();

        androidx.compose.runtime.ComposerImpl composerImpl;
        // Nothing is composed when the masked changed bits equal 2 and the composer is skipping.
        if ((changedBits & 0xb) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            com.bumptech.glide.d_2.g(null, composer, 0, 1);
        }

        return kotlin.Unit.INSTANCE;
    }
}
