/*
 * Navigation destination content that composes ComposableUtilsKt.ContactUsRoute with a changed
 * mask of 0. The int argument is ignored, and the back stack entry is only null-checked.
 */
package app.root;

import app.ui3.ComposableUtilsKt;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;

public final class ShowOrderHistoryLambda implements kotlin.jvm.functions.Function3 {
    public static final ShowOrderHistoryLambda Instance = new ShowOrderHistoryLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // Throws before composing if the entry is null; the entry is not otherwise used.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        ComposableUtilsKt.ContactUsRoute(composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
