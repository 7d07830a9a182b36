package app.ui.compose;

import app.engine.ParkComposables;

import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

/**
 * Content lambda that ignores its entry and change mask and always draws TalviLioScreen
 * with a zero change mask.
 */
public final class EmptyContentLambda implements Function3 {

    @Override
    public final Object invoke(Object entry, Object composerArg, Object changed) {
        NavBackStackEntry it = (NavBackStackEntry) entry;
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // Fails fast if the entry is null, before anything is drawn.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        ParkComposables.TalviLioScreen(composer, 0);
        return kotlin.Unit.INSTANCE;
    }

    public static final EmptyContentLambda INSTANCE = new EmptyContentLambda();
}
