/*
 * Draws the content of one lazy-list item as a loading indicator, acting as a three-argument
 * function of item scope, composer and changed flags. A single shared object sits in instance.
 */
package app.attractions.list;

import androidx.compose.foundation.lazy.LazyItemScope;
import loading.LoadingComposables;

public final class LazyItemPlaceholder implements kotlin.jvm.functions.Function3 {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object2;
        int changed = ((Number) object3).intValue();
        // Fails fast on a null item scope, although the scope is not used after this check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        androidx.compose.runtime.ComposerImpl composerImpl;
        // When the flags masked with 0x51 equal 16 and the composer may skip, nothing is drawn;
        // otherwise the loading indicator is composed.
        if ((changed & 0x51) == 16 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            LoadingComposables.Loading(96, composer, 6, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
