package app.attractions.list;

import androidx.compose.foundation.lazy.LazyItemScope;
import loading.LoadingComposables;

/**
 * Stateless item body that shows a loading indicator inside a lazy list; a single shared instance
 * is used.
 */
public final class LazyItemPlaceholder implements v60.o_2 {
    public static final LazyItemPlaceholder instance;

    static {
        LazyItemPlaceholder lazyItemPlaceholder = new LazyItemPlaceholder();
        instance = lazyItemPlaceholder;
    }

    public LazyItemPlaceholder() {
        super();
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        LazyItemScope itemScope = (LazyItemScope) object;
        v1.n_2 composer = (v1.n_2) object2;
        int changed = ((Number) object3).intValue();
        iq.d0_2.m(itemScope, "$this$item");
        v1.r_2 composerImpl;
        // When the change bits say nothing changed and the composer allows skipping, rendering is
        // skipped.
        if ((changed & 0x51) == 16 && (composerImpl = (v1.r_2) composer).G()) {
            composerImpl.V();
        } else {
            LoadingComposables.Loading(96, composer, 6, 0);
        }
        return i60.b0_2.a;
    }
}
