package app.ticket.ui2;

import i60.Unit;

import v1.Composer;

import v1.Composer2;

import v60.ComposableLambda2;

/**
 * Content lambda that renders PreviewSocial unless nothing changed and the composer allows
 * skipping its group.
 */
public final class PreviewSocialLambda implements ComposableLambda2 {
    public static final PreviewSocialLambda INSTANCE = new PreviewSocialLambda();

    @Override
    public final Object invoke(Object p0, Object $changed) {
        Composer composer = (Composer) p0;
        // Skip only when nothing changed and the composer allows skipping
        if ((((Number)$changed).intValue() & 11) != 2 || !((Composer2)composer).isSkipping()) {
            bc.PreviewSocial.render(composer, 0);
        } else {
            ((Composer2)composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
