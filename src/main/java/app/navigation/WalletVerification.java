/*
 * Singleton route whose key holds ticketId as a path segment plus seven query placeholders.
 * getArguments declares all eight through IndexedLambda, using constructor values 5 to 12 in key
 * order, and deep links stay empty from WalletRouteBase.
 */
package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class WalletVerification extends WalletRouteBase {
    public static final WalletVerification INSTANCE = new WalletVerification();

    @Override // navigation.NavEntry
    public String getKey() {
        return "verification/{ticketId}?barcode={barcode}&email={email}&phone={phone}&sbirthdate={sbirthdate}&semail={semail}&sfirstname={sfirstname}&slastname={slastname}";
    }

    /**
     * Equality is by class alone, consistent with the fixed hashCode below.
     */
    public boolean equals(Object other) {
        return this == other || (other instanceof WalletVerification);
    }

    @Override // app.navigation.WalletRouteBase, navigation.NavEntry
    public List getArguments() {
        // Each name must match a braced placeholder in getKey. Adding a placeholder to the key
        // means adding a matching entry here with its own IndexedLambda value.
        return CollectionsKt.listOf(new androidx.navigation.NamedNavArgument[]{androidx.navigation.NamedNavArgumentKt.navArgument("ticketId", new IndexedLambda(5)), androidx.navigation.NamedNavArgumentKt.navArgument("barcode", new IndexedLambda(6)), androidx.navigation.NamedNavArgumentKt.navArgument("email", new IndexedLambda(7)), androidx.navigation.NamedNavArgumentKt.navArgument("phone", new IndexedLambda(8)), androidx.navigation.NamedNavArgumentKt.navArgument("sbirthdate", new IndexedLambda(9)), androidx.navigation.NamedNavArgumentKt.navArgument("semail", new IndexedLambda(10)), androidx.navigation.NamedNavArgumentKt.navArgument("sfirstname", new IndexedLambda(11)), androidx.navigation.NamedNavArgumentKt.navArgument("slastname", new IndexedLambda(12))});
    }

    public int hashCode() {
        return -175075086;
    }

    public String toString() {
        return "WalletVerification";
    }
}
