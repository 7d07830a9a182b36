package app.ui.search;

import com.cedarfair.dorneypark.R;

import i60.b0_2;

import o1.x1_2;

import v1.r_2;

import v60.n_2;

/**
 * Composable lambda that renders the navigation search icon.
 */
public final class SearchIcon implements n_2 {
    public static final SearchIcon instance = new SearchIcon();

    @Override
    public final Object invoke(Object object, Object object2) {
        v1.n_2 composer = (v1.n_2) object;
        r_2 composerImpl;
        // Skips drawing when the change flags say nothing changed.
        if ((((Number) object2).intValue() & 0xB) == 2 && (composerImpl = (r_2) composer).G()) {
            composerImpl.V();
        } else {
            x1_2.a(fu.a_2.Q(R.drawable.ic_navigation_search, composer, 0), null, null, 0L, composer, 56, 12);
        }
        return b0_2.a;
    }
}
