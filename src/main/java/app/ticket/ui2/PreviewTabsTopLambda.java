/*
 * Navigation-destination content that checks the back-stack entry, then calls
 * app.poidetails.PreviewTabs.renderTop with null and flags 0 and 1, returning Unit.
 */
package app.ticket.ui2;

import kotlin.Unit;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class PreviewTabsTopLambda implements Function3 {
    public static final PreviewTabsTopLambda INSTANCE = new PreviewTabsTopLambda();

    @Override
    public final Object invoke(Object it, Object p1, Object $changed) {
        NavBackStackEntry entry = (NavBackStackEntry) it;
        Composer composer = (Composer) p1;
        ((Number)$changed).intValue();
        // The entry must be non-null or this throws, although renderTop receives null rather than
        // the entry.
        Intrinsics.checkNotNullParameter(entry, "it");
        app.poidetails.PreviewTabs.renderTop(null, composer, 0, 1);
        return Unit.INSTANCE;
    }
}
