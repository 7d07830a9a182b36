/*
 * Main wallet route, exposed through INSTANCE, whose key takes three query placeholders, tab,
 * category and pass, and which also declares two deep links. Arguments and deep links are built
 * from NavArgumentInitializer and IndexedLambda builder blocks.
 */
package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class WalletRoute extends WalletRouteBase {
    public static final WalletRoute INSTANCE = new WalletRoute();

    @Override
    public String getKey() {
        return "wallet?tab={tab}&category={category}&pass={pass}";
    }

    @Override
    public List getDeepLinks() {
        // The two deep links come from NavArgumentInitializer indices 26 and 27; a URI matching
        // either opens this route.
        return kotlin.collections.CollectionsKt.listOf(new androidx.navigation.NavDeepLink[]{androidx.navigation.NavDeepLinkDslBuilderKt.navDeepLink(new NavArgumentInitializer(26)), androidx.navigation.NavDeepLinkDslBuilderKt.navDeepLink(new NavArgumentInitializer(27))});
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WalletRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public List getArguments() {
        // tab and category are configured by NavArgumentInitializer 28 and 29; pass uses
        // IndexedLambda case 0, a string with an empty default, so a link without pass still
        // resolves.
        return kotlin.collections.CollectionsKt.listOf(new androidx.navigation.NamedNavArgument[]{androidx.navigation.NamedNavArgumentKt.navArgument("tab", new NavArgumentInitializer(28)), androidx.navigation.NamedNavArgumentKt.navArgument("category", new NavArgumentInitializer(29)), androidx.navigation.NamedNavArgumentKt.navArgument("pass", new IndexedLambda(0))});
    }

    @Override
    public int hashCode() {
        return -1429044937;
    }

    public String toString() {
        return "Wallet";
    }
}
