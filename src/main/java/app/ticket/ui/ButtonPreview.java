package app.ticket.ui;

import app.poidetails.Surfaces;

import i60.Unit;

import v60.Function2;

/**
 * Wraps the haunt daily preview in the app surface.
 */
public final class ButtonPreview implements Function2 {
    public static final ButtonPreview instance = new ButtonPreview();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        v1.n_2 composer = (v1.n_2) composerArg;
        v1.r_2 skipComposer;
        if ((((Number) changedArg).intValue() & 0xb) == 2 && (skipComposer = (v1.r_2) composer).G()) {
            skipComposer.V();
        } else {
            // 1572864 marks the content lambda argument; 63 leaves the first six parameters at
            // their defaults.
            Surfaces.AppSurface(null, null, 0L, 0L, null, 0.0F, PreviewLambdas.hauntDailyPreview, composer, 1572864, 63);
        }
        return Unit.INSTANCE;
    }
}
