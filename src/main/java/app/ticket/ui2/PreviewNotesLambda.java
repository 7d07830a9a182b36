/*
 * Navigation-destination content that checks the back-stack entry, then calls
 * app.poidetails.PreviewNotes.render with two nulls and flags 0 and 3, returning Unit.
 */
package app.ticket.ui2;

import kotlin.Unit;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class PreviewNotesLambda implements Function3 {
    public static final PreviewNotesLambda INSTANCE = new PreviewNotesLambda();

    @Override
    public final Object invoke(Object it, Object p1, Object $changed) {
        NavBackStackEntry entry = (NavBackStackEntry) it;
        Composer composer = (Composer) p1;
        ((Number)$changed).intValue();
        // The entry must be non-null or this throws, although render receives nulls rather than
        // the entry.
        Intrinsics.checkNotNullParameter(entry, "it");
        app.poidetails.PreviewNotes.render(null, null, composer, 0, 3);
        return Unit.INSTANCE;
    }
}
