/*
 * Singleton route whose key has two query placeholders, barcode and variant_skus. getArguments
 * types barcode as a string and variant_skus as a string array through NavArgumentInitializer
 * cases 14 and 15, while options, deep links and dispose stay at plain defaults.
 */
package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import routing.NavOptionsFactory;
import navigation.NavEntry;

public final class TelneDorScreen implements NavEntry {
    public static final TelneDorScreen INSTANCE = new TelneDorScreen();

    @Override // navigation.NavEntry
    public String getKey() {
        return "telneDorScreen?barcode={barcode}&variant_skus={variant_skus}";
    }

    @Override // navigation.NavEntry
    public androidx.navigation.NavOptions getNavOptions() {
        return NavOptionsFactory.defaults();
    }

    @Override // navigation.NavEntry
    public void dispose() {
    }

    @Override // navigation.NavEntry
    public List getDeepLinks() {
        return EmptyList.INSTANCE;
    }

    /**
     * Equality is by class alone, matching the constant hashCode.
     */
    public boolean equals(Object other) {
        return this == other || (other instanceof TelneDorScreen);
    }

    @Override // navigation.NavEntry
    public List getArguments() {
        // Cases 14 and 15 set neither a default nor nullability, unlike the empty-string or null
        // defaults that other cases set.
        return CollectionsKt.listOf(new androidx.navigation.NamedNavArgument[]{androidx.navigation.NamedNavArgumentKt.navArgument("barcode", new NavArgumentInitializer(14)), androidx.navigation.NamedNavArgumentKt.navArgument("variant_skus", new NavArgumentInitializer(15))});
    }

    public int hashCode() {
        return -1147920804;
    }

    public String toString() {
        return "TelneDorScreen";
    }
}
