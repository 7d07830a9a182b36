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
    public String getRoute() {
        return "verification/{ticketId}?barcode={barcode}&email={email}&phone={phone}&sbirthdate={sbirthdate}&semail={semail}&sfirstname={sfirstname}&slastname={slastname}";
    }

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof WalletVerification);
    }

    @Override // app.navigation.WalletRouteBase, navigation.NavEntry
    public List getArguments() {
        // Each argument uses a different configurer case, from 5 through 12, so reordering names
        // must keep each name paired with its case.
        return CollectionsKt.listOf(new androidx.navigation.NamedNavArgument[]{u9.i_2.w("ticketId", new VerificationArgumentConfigurer(5)), u9.i_2.w("barcode", new VerificationArgumentConfigurer(6)), u9.i_2.w("email", new VerificationArgumentConfigurer(7)), u9.i_2.w("phone", new VerificationArgumentConfigurer(8)), u9.i_2.w("sbirthdate", new VerificationArgumentConfigurer(9)), u9.i_2.w("semail", new VerificationArgumentConfigurer(10)), u9.i_2.w("sfirstname", new VerificationArgumentConfigurer(11)), u9.i_2.w("slastname", new VerificationArgumentConfigurer(12))});
    }

    public int hashCode() {
        return -175075086;
    }

    public String toString() {
        return "WalletVerification";
    }
}
