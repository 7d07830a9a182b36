/*
 * Singleton route whose key carries four query placeholders. getArguments declares each of them
 * through NavArgumentInitializer, typing barcode_id, sku_id and product_id as strings and
 * variant_id as an int, while options, deep links and dispose stay at plain defaults.
 */
package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import routing.NavOptionsFactory;
import navigation.NavEntry;

public final class CalsaRioScreen implements NavEntry {
    public static final CalsaRioScreen INSTANCE = new CalsaRioScreen();

    @Override // navigation.NavEntry
    public String getKey() {
        return "calsaRioScreen?barcode_id={barcode_id}&product_id={product_id}&sku_id={sku_id}&variant_id={variant_id}";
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
     * Every CalsaRioScreen counts as equal, which matches the single INSTANCE and the constant
     * hashCode below.
     */
    public boolean equals(Object other) {
        return this == other || (other instanceof CalsaRioScreen);
    }

    @Override // navigation.NavEntry
    public List getArguments() {
        // Cases 9 to 12 pick each builder setup. The list order differs from the placeholder order
        // in the key, so each entry is tied to its placeholder by name, not by position.
        return CollectionsKt.listOf(new androidx.navigation.NamedNavArgument[]{androidx.navigation.NamedNavArgumentKt.navArgument("barcode_id", new NavArgumentInitializer(9)), androidx.navigation.NamedNavArgumentKt.navArgument("sku_id", new NavArgumentInitializer(10)), androidx.navigation.NamedNavArgumentKt.navArgument("product_id", new NavArgumentInitializer(11)), androidx.navigation.NamedNavArgumentKt.navArgument("variant_id", new NavArgumentInitializer(12))});
    }

    public int hashCode() {
        return -867945726;
    }

    public String toString() {
        return "CalsaRioScreen";
    }
}
