package app.root;

/**
 * One click action whose behaviour depends on actionId.
 */
public final class NavigationAction implements kotlin.jvm.functions.Function0 {
    public final int actionId;
    public final androidx.navigation.NavController navController;

    public NavigationAction(androidx.navigation.NavController navController, int actionId) {
        this.actionId = actionId;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int id = this.actionId;
        androidx.navigation.NavController navController = this.navController;
        // Only id 0 pops the back stack (the session-expired dialog). Every other id takes the sign-in path.
        switch (id) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navController, "$navController");
                navController.popBackStack();
                return unit;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navController, "$navController");
                // Pop back to and including the "sessionExpired" route before opening sign-in
                androidx.navigation.NavOptions signInNavOptions = new androidx.navigation.NavOptions(false, false, "sessionExpired", true, false, -1, -1, -1, -1);
                // The next-route and wallet-tab placeholders are left unfilled here.
                navController.navigate("signIn?next_route={NEXT_ROUTE}&walletTab={WALLET_TAB}", signInNavOptions);
                return unit;
        }
    }
}
