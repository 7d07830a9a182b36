package app.root;

/**
 * One click action whose behaviour depends on actionId.
 */
public final class NavigationAction implements kotlin.jvm.functions.Function0 {
    public final int actionId;
    public final i6.r_2 navController;

    public NavigationAction(i6.r_2 navController, int actionId) {
        this.actionId = actionId;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int id = this.actionId;
        i6.r_2 navController = this.navController;
        // Only id 0 calls q(). Every other id takes the sign-in path.
        switch (id) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navController, "$navController");
                navController.q();
                return unit;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navController, "$navController");
                int destinationValue = i6.a0_2.j;
                // Pop back to and including the "sessionExpired" route before opening sign-in
                int popUpToId = ry.b_2.t("sessionExpired").hashCode();
                androidx.navigation.NavOptions signInNavOptions = new androidx.navigation.NavOptions(false, false, popUpToId, true, false, -1, -1, -1, -1);
                signInNavOptions.j = "sessionExpired";
                // The next-route and wallet-tab placeholders are left unfilled here.
                i6.r_2.p(navController, "signIn?next_route={NEXT_ROUTE}&walletTab={WALLET_TAB}", signInNavOptions);
                return unit;
        }
    }
}
