package app.root;

import app.ui.screens.RideScreensKt;

/**
 * This composable has no parameters and shows the ride screen.
 */
public final class DirectionsFallbackContent implements v60.n_2 {
    public static final DirectionsFallbackContent INSTANCE = new DirectionsFallbackContent();

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        v1.n_2 composer = (v1.n_2) composerObj;
        int changedBits = ((Number) changed).intValue();

        v1.r_2 composerImpl;
        // When the change bits masked with 0xb equal 2 and the composer allows skipping, drawing
        // is skipped.
        if ((changedBits & 0xb) == 2 && (composerImpl = (v1.r_2) composer).G()) {
            composerImpl.V();
        } else {
            RideScreensKt.RideScreen(composer, 0);
        }

        return i60.b0_2.a;
    }
}
