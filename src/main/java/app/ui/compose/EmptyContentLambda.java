package app.ui.compose;

import app.engine.ParkComposables;

import i6.m_2;

import i60.b0_2;

import app.wallet.ui.d0_2;

import v1.n_2;

import v60.o_2;

/**
 * Content lambda that ignores its entry and change mask and always draws TalviLioScreen
 * with a zero change mask.
 */
public final class EmptyContentLambda implements o_2 {

    @Override
    public final Object invoke(Object entry, Object composerArg, Object changed) {
        m_2 it = (m_2) entry;
        n_2 composer = (n_2) composerArg;
        ((Number) changed).intValue();
        // Fails fast if the entry is null, before anything is drawn.
        d0_2.m(it, "it");
        ParkComposables.TalviLioScreen(composer, 0);
        return b0_2.a;
    }

    public static final EmptyContentLambda INSTANCE = new EmptyContentLambda();
}
