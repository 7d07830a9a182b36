package app.root;

import app.screens.ScreenComposables;

/**
 * This composable has no parameters and shows the find-my-parking-spot screen.
 */
public final class SurveyFallbackContent implements v60.n_2 {
    public static final SurveyFallbackContent INSTANCE = new SurveyFallbackContent();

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
            ScreenComposables.findMyParkingSpotScreen(composer, 0);
        }

        return i60.b0_2.a;
    }
}
