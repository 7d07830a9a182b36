/*
 * Navigation entry content that composes AppScreens.HelpScreen after a null check on the entry;
 * ScreenRoutes wraps it as permissionsContent.
 */
package app.root;

import app.poidetails.AppScreens;

public final class HelpEntryContent implements kotlin.jvm.functions.Function3 {
    public static final HelpEntryContent INSTANCE = new HelpEntryContent();

    @Override
    public final Object invoke(Object entry, Object composerObj, Object changed) {
        androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) entry;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        int changedBits = ((Number) changed).intValue();

        // The entry is checked but not passed on, so every back-stack entry yields the same
        // screen.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backStackEntry, "it");
        AppScreens.HelpScreen(composer, 0);

        return kotlin.Unit.INSTANCE;
    }
}
