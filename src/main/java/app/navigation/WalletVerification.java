package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Route with one path segment and seven query placeholders; getArguments must list each
 * placeholder name exactly.
 */
public final class WalletVerification extends WalletRouteBase {
    public static final WalletVerification INSTANCE = new WalletVerification();

    @Override // navigation.NavEntry
    public String getKey() {
        return "verification/{ticketId}?barcode={barcode}&email={email}&phone={phone}&sbirthdate={sbirthdate}&semail={semail}&sfirstname={sfirstname}&slastname={slastname}";
    }

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof WalletVerification);
    }

    @Override // app.navigation.WalletRouteBase, navigation.NavEntry
    public List getArguments() {
        // Each argument uses a different configurer case, from 5 through 12, so reordering names
        // must keep each name paired with its case.
        return CollectionsKt.listOf(new androidx.navigation.NamedNavArgument[]{androidx.navigation.NamedNavArgumentKt.navArgument("ticketId", new VerificationArgumentConfigurer(5)), androidx.navigation.NamedNavArgumentKt.navArgument("barcode", new VerificationArgumentConfigurer(6)), androidx.navigation.NamedNavArgumentKt.navArgument("email", new VerificationArgumentConfigurer(7)), androidx.navigation.NamedNavArgumentKt.navArgument("phone", new VerificationArgumentConfigurer(8)), androidx.navigation.NamedNavArgumentKt.navArgument("sbirthdate", new VerificationArgumentConfigurer(9)), androidx.navigation.NamedNavArgumentKt.navArgument("semail", new VerificationArgumentConfigurer(10)), androidx.navigation.NamedNavArgumentKt.navArgument("sfirstname", new VerificationArgumentConfigurer(11)), androidx.navigation.NamedNavArgumentKt.navArgument("slastname", new VerificationArgumentConfigurer(12))});
    }

    public int hashCode() {
        return -175075086;
    }

    public String toString() {
        return "WalletVerification";
    }
}
