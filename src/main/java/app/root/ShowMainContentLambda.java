/*
 * Shared, stateless composable content that composes MainContentKt.MainContent with a changed mask
 * of 0, except when the composer can skip the whole group.
 */
package app.root;

import app.main.MainContentKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ShowMainContentLambda implements kotlin.jvm.functions.Function2 {
    public static final ShowMainContentLambda Instance = new ShowMainContentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // With a mask of 2, the result of masking with 11 is 2, so a skipping composer jumps to
        // the group's end and MainContent is not called.
        if ((((Number) obj2).intValue() & 11) == 2) {
            ComposerImpl composer2 = (ComposerImpl) composer;
            if (composer2.getSkipping()) {
                composer2.skipToGroupEnd();

                return kotlin.Unit.INSTANCE;
            }
        }
        MainContentKt.MainContent(composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
