package app.root;

import app.poidetails.UtilKt;

/**
 * This is a stateless singleton that shows the terms and conditions content for its back stack
 * entry.
 */
public final class SettingsEntryContent implements v60.o_2 {
    public static final SettingsEntryContent INSTANCE = new SettingsEntryContent();

    @Override
    public final Object invoke(Object entry, Object composerObj, Object changed) {
        i6.m_2 backStackEntry = (i6.m_2) entry;
        v1.n_2 composer = (v1.n_2) composerObj;
        int changedBits = ((Number) changed).intValue();

        // The entry must be non-null but is not otherwise used.
        iq.d0_2.m(backStackEntry, "it");
        UtilKt.TermsAndConditionsContent(composer, 0);

        return i60.b0_2.a;
    }
}
