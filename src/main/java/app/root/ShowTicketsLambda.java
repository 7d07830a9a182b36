/*
 * Navigation destination content that composes PoiHeaderKt.TicketsScreen with a changed mask of 0.
 * The back stack entry is only null-checked, and the int argument is ignored.
 */
package app.root;

import composables.PoiHeaderKt;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;

public final class ShowTicketsLambda implements kotlin.jvm.functions.Function3 {
    public static final ShowTicketsLambda Instance = new ShowTicketsLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // Throws if the entry is null, so TicketsScreen is not reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        PoiHeaderKt.TicketsScreen(composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
