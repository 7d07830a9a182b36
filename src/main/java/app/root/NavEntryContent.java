package app.root;

/**
 * This is a stateless singleton that draws the nav entry screen for a back stack entry. The change
 * bits it is given are read and then ignored.
 */
public final class NavEntryContent implements v60.o_2 {
    public static final NavEntryContent INSTANCE = new NavEntryContent();

    @Override
    public final Object invoke(Object entry, Object composerObj, Object changed) {
        i6.m_2 backStackEntry = (i6.m_2) entry;
        v1.n_2 composer = (v1.n_2) composerObj;
        int changedBits = ((Number) changed).intValue();

        // The entry must not be null. Apart from this check it is passed straight to the screen.
        iq.d0_2.m(backStackEntry, "it");
        bb.CoroutineLauncher.NavEntryScreen(backStackEntry, composer, 8);

        return i60.b0_2.a;
    }
}
