package ui;

import kotlin.Unit;

import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

public final class RenderLambda implements Function2 {

    /**
     * Stateless singleton, so one instance serves every caller.
     */
    public static final RenderLambda INSTANCE = new RenderLambda();

    /**
     * Casts both arguments without checks, so callers must pass a androidx.compose.runtime.Composer that is also an ComposerImpl and a
     * Number.
     */
    @Override
    public final Object invoke(Object composer, Object num) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        // Only consult the composer when the flag bits equal 2
        if ((((Number) num).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer2;
            // When the check passes, V() runs on the composer before the shared kotlin.Unit.INSTANCE result is
            // returned.
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
