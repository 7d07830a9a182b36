/*
 * Navigation destination content that composes Mappers.FaqScreen with a changed mask of 0. The
 * back stack entry is only null-checked, and the int argument is ignored.
 */
package app.root;

import app.mapper.Mappers;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;

public final class ShowProfileLambda implements kotlin.jvm.functions.Function3 {
    public static final ShowProfileLambda Instance = new ShowProfileLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // A null entry throws here, so FaqScreen is never composed without one.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        Mappers.FaqScreen(composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
