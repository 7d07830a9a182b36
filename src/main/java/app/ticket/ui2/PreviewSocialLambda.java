/*
 * Composable content with no back-stack entry: it calls bc.PreviewSocial.render with flags 0, or
 * skips to the group end when allowed.
 */
package app.ticket.ui2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;


import kotlin.jvm.functions.Function2;

public final class PreviewSocialLambda implements Function2 {
    public static final PreviewSocialLambda INSTANCE = new PreviewSocialLambda();

    @Override
    public final Object invoke(Object p0, Object $changed) {
        Composer composer = (Composer) p0;
        // Skip only when nothing changed and the composer allows skipping
        if ((((Number)$changed).intValue() & 11) != 2 || !((androidx.compose.runtime.Composer)composer).isSkipping()) {
            bc.PreviewSocial.render(composer, 0);
        } else {
            ((androidx.compose.runtime.Composer)composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
