/*
 * Composable content with no back-stack entry: it calls qu.PreviewFooter.render with flags 0, or
 * skips to the group end when allowed.
 */
package app.ticket.ui2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;


import kotlin.jvm.functions.Function2;

public final class PreviewFooterLambda implements Function2 {
    public static final PreviewFooterLambda INSTANCE = new PreviewFooterLambda();

    @Override
    public final Object invoke(Object p0, Object $changed) {
        Composer composer = (Composer) p0;
        // Skip only when nothing changed and the composer allows skipping
        if ((((Number)$changed).intValue() & 11) != 2 || !((androidx.compose.runtime.Composer)composer).isSkipping()) {
            qu.PreviewFooter.render(composer, 0);
        } else {
            ((androidx.compose.runtime.Composer)composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
