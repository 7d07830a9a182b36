/*
 * Navigation destination content that composes SettingsScreensKt.SettingsScreen with a changed
 * mask of 0. It ignores its int argument and checks only that the back stack entry is not null.
 */
package app.root;

import app.components.SettingsScreensKt;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;

public final class ShowSettingsLambda implements kotlin.jvm.functions.Function3 {
    public static final ShowSettingsLambda Instance = new ShowSettingsLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // Throws on a null entry before SettingsScreen is composed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        SettingsScreensKt.SettingsScreen(composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
