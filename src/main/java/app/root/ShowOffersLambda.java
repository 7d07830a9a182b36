/*
 * Navigation destination content. It ignores its int argument, checks that the back stack entry is
 * not null, and composes AppComposables.EventDetailsScreen with a changed mask of 0.
 */
package app.root;

import app.ui.compose2.AppComposables;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;

public final class ShowOffersLambda implements kotlin.jvm.functions.Function3 {
    public static final ShowOffersLambda Instance = new ShowOffersLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // A null entry throws here, so EventDetailsScreen is composed only for a real back stack
        // entry.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        AppComposables.EventDetailsScreen(composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
