/*
 * Renders HauntDailyPassPreview's content inside Surfaces.AppSurface. It reaches that content
 * through PreviewLambdas.hauntDailyPreview, its composable wrapper.
 */
package app.ticket.ui;

import app.poidetails.Surfaces;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ButtonPreview implements Function2 {
    public static final ButtonPreview instance = new ButtonPreview();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        androidx.compose.runtime.ComposerImpl skipComposer;
        if ((((Number) changedArg).intValue() & 0xb) == 2 && (skipComposer = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            // PreviewLambdas must be initialised for hauntDailyPreview to be non-null. Accessing
            // the static field triggers that initialisation.
            Surfaces.AppSurface(null, null, 0L, 0L, null, 0.0F, PreviewLambdas.hauntDailyPreview, composer, 1572864, 63);
        }
        return Unit.INSTANCE;
    }
}
