/*
 * Navigation-destination content that checks the back-stack entry, then calls
 * qu.PreviewActions.renderBar with null and flags 0 and 1, returning Unit.
 */
package app.ticket.ui2;

import kotlin.Unit;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class PreviewActionsBarLambda implements Function3 {
    public static final PreviewActionsBarLambda INSTANCE = new PreviewActionsBarLambda();

    @Override
    public final Object invoke(Object it, Object p1, Object $changed) {
        NavBackStackEntry entry = (NavBackStackEntry) it;
        Composer composer = (Composer) p1;
        ((Number)$changed).intValue();
        // The entry must be non-null or this throws, although renderBar receives null rather than
        // the entry.
        Intrinsics.checkNotNullParameter(entry, "it");
        qu.PreviewActions.renderBar(null, composer, 0, 1);
        return Unit.INSTANCE;
    }
}
