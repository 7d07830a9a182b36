package app.ticket.ui2;

import i60.Unit;

import v1.Composer;

import v1.Composer2;

import v60.ComposableLambda2;

/**
 * Content lambda with no parameters beyond the composer; PreviewHeader renders unless this call
 * may be skipped.
 */
public final class PreviewHeaderLambda implements ComposableLambda2 {
    public static final PreviewHeaderLambda INSTANCE = new PreviewHeaderLambda();

    @Override
    public final Object invoke(Object p0, Object $changed) {
        Composer composer = (Composer) p0;
        // Skip only when nothing changed and the composer allows skipping
        if ((((Number)$changed).intValue() & 11) != 2 || !((Composer2)composer).isSkipping()) {
            app.poidetails.PreviewHeader.render(composer, 0);
        } else {
            ((Composer2)composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
