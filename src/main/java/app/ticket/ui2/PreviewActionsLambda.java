/*
 * Navigation-destination content: given a back-stack entry and a Composer, it forwards both to
 * qu.PreviewActions.render with flags 8 and returns Unit.
 */
package app.ticket.ui2;

import kotlin.Unit;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class PreviewActionsLambda implements Function3 {
    public static final PreviewActionsLambda INSTANCE = new PreviewActionsLambda();

    @Override
    public final Object invoke(Object it, Object p1, Object $changed) {
        NavBackStackEntry entry = (NavBackStackEntry) it;
        Composer composer = (Composer) p1;
        ((Number)$changed).intValue();
        // A null entry throws here, so render only ever receives a non-null one.
        Intrinsics.checkNotNullParameter(entry, "it");
        qu.PreviewActions.render(entry, composer, 8);
        return Unit.INSTANCE;
    }
}
