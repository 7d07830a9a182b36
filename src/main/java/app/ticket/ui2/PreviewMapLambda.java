/*
 * Navigation-destination content: given a back-stack entry and a Composer, it forwards both to
 * app.poidetails.PreviewMap.render with flags 8 and returns Unit.
 */
package app.ticket.ui2;

import kotlin.Unit;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class PreviewMapLambda implements Function3 {
    public static final PreviewMapLambda INSTANCE = new PreviewMapLambda();

    @Override
    public final Object invoke(Object it, Object p1, Object $changed) {
        NavBackStackEntry entry = (NavBackStackEntry) it;
        Composer composer = (Composer) p1;
        ((Number)$changed).intValue();
        // A null entry throws here, so render only ever receives a non-null one.
        Intrinsics.checkNotNullParameter(entry, "it");
        app.poidetails.PreviewMap.render(entry, composer, 8);
        return Unit.INSTANCE;
    }
}
