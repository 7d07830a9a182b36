/*
 * Composable singleton that composes DialogScreen unless the call can be skipped; ScreenRoutes
 * wraps it as parkingPassContent.
 */
package app.root;

public final class DialogFallbackContent implements kotlin.jvm.functions.Function2 {
    public static final DialogFallbackContent INSTANCE = new DialogFallbackContent();

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        int changedBits = ((Number) changed).intValue();

        androidx.compose.runtime.ComposerImpl composerImpl;
        // A masked value of 2 means nothing changed. If the composer is also skipping, the
        // previous output is kept by jumping to the group end.
        if ((changedBits & 0xb) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            b0.DialogScreenKt.DialogScreen(composer, 0);
        }

        return kotlin.Unit.INSTANCE;
    }
}
