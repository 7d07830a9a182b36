package app.ticket.ui2;

import i60.Unit;

import v1.Composer;

import v1.Composer2;

import v60.ComposableLambda2;

/**
 * Content lambda that renders PreviewBanner unless nothing changed and the composer allows
 * skipping its group.
 */
public final class PreviewBannerLambda implements ComposableLambda2 {
    public static final PreviewBannerLambda INSTANCE = new PreviewBannerLambda();

    @Override
    public final Object invoke(Object p0, Object $changed) {
        Composer composer = (Composer) p0;
        // Skip only when nothing changed and the composer allows skipping
        if ((((Number)$changed).intValue() & 11) != 2 || !((Composer2)composer).isSkipping()) {
            // Two nulls with trailing mask 3 leave both leading parameters to their defaults.
            app.poidetails.PreviewBanner.render(null, null, composer, 0, 3);
        } else {
            ((Composer2)composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
