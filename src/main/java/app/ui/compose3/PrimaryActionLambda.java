/*
 * A stateless three-argument composable body, shared through INSTANCE, that checks its
 * NavBackStackEntry is non-null and calls AppScreenComposables.SignInScreen.
 */
package app.ui.compose3;

import app.ui.compose2.AppScreenComposables;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.Composer;

public final class PrimaryActionLambda implements Function3 {
    public static final PrimaryActionLambda INSTANCE = new PrimaryActionLambda();

    @Override
    public Object invoke(Object navBackStackEntry, Object composer, Object changedSlots) {
        NavBackStackEntry backStackEntry = (NavBackStackEntry) navBackStackEntry;
        Composer composerImpl = (Composer) composer;
        ((Number) changedSlots).intValue();
        // Unlike the two-argument bodies, this one has no skip path and renders on every
        // invocation, whatever the changed flags are.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backStackEntry, "it");
        AppScreenComposables.INSTANCE.SignInScreen(null, null, composerImpl, 0, 3);
        return Unit.INSTANCE;
    }
}
