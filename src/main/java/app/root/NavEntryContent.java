/*
 * Navigation entry content that forwards the back-stack entry itself to
 * bb.CoroutineLauncher.NavEntryScreen; ScreenRoutes wraps it as navEntryContent.
 */
package app.root;

public final class NavEntryContent implements kotlin.jvm.functions.Function3 {
    public static final NavEntryContent INSTANCE = new NavEntryContent();

    @Override
    public final Object invoke(Object entry, Object composerObj, Object changed) {
        androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) entry;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        int changedBits = ((Number) changed).intValue();

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backStackEntry, "it");
        // The null check above guarantees that NavEntryScreen always receives a non-null entry.
        bb.CoroutineLauncher.NavEntryScreen(backStackEntry, composer, 8);

        return kotlin.Unit.INSTANCE;
    }
}
