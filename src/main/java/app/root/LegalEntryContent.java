package app.root;

import app.poidetails.LegalScreenKt;

/**
 * This is a stateless singleton that shows the legal screen for its back stack entry.
 */
public final class LegalEntryContent implements v60.o_2 {
    public static final LegalEntryContent INSTANCE = new LegalEntryContent();

    @Override
    public final Object invoke(Object entry, Object composerObj, Object changed) {
        i6.m_2 backStackEntry = (i6.m_2) entry;
        v1.n_2 composer = (v1.n_2) composerObj;
        int changedBits = ((Number) changed).intValue();

        // The entry must be non-null but is not otherwise used.
        iq.d0_2.m(backStackEntry, "it");
        LegalScreenKt.LegalScreen(composer, 0);

        return i60.b0_2.a;
    }
}
