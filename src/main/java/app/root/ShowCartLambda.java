/*
 * Navigation destination content. It checks only that the back stack entry is not null, ignores
 * its int argument, and composes RideScreensKt.ProfileScreen with a changed mask of 0.
 */
package app.root;

import app.ui.screens.RideScreensKt;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;

public final class ShowCartLambda implements kotlin.jvm.functions.Function3 {
    public static final ShowCartLambda Instance = new ShowCartLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // Throws on a null entry before ProfileScreen is reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        RideScreensKt.ProfileScreen(composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
