package app.ticket.ui2;

import i60.Unit;

import i6.NavBackStackEntry;

import app.wallet.ui.Intrinsics;

import v1.Composer;

import v60.ComposableLambda3;

/**
 * Navigation destination body for PreviewMap; it always renders, since the changed flags are read
 * only to unbox them.
 */
public final class PreviewMapLambda implements ComposableLambda3 {
    public static final PreviewMapLambda INSTANCE = new PreviewMapLambda();

    @Override
    public final Object invoke(Object it, Object p1, Object $changed) {
        NavBackStackEntry entry = (NavBackStackEntry) it;
        Composer composer = (Composer) p1;
        ((Number)$changed).intValue();
        // A null back stack entry fails here before PreviewMap is called.
        Intrinsics.checkNotNullParameter(entry, "it");
        app.poidetails.PreviewMap.render(entry, composer, 8);
        return Unit.INSTANCE;
    }
}
