/*
 * Navigation entry content that composes TermsAndConditionsContent after null-checking the entry;
 * ScreenRoutes wraps it as onboardingContent.
 */
package app.root;

import app.poidetails.TermsAndConditionsContentKt;

public final class SettingsEntryContent implements kotlin.jvm.functions.Function3 {
    public static final SettingsEntryContent INSTANCE = new SettingsEntryContent();

    @Override
    public final Object invoke(Object entry, Object composerObj, Object changed) {
        androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) entry;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        int changedBits = ((Number) changed).intValue();

        // A null entry throws, and the entry carries no data into the screen.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backStackEntry, "it");
        TermsAndConditionsContentKt.TermsAndConditionsContent(composer, 0);

        return kotlin.Unit.INSTANCE;
    }
}
