/*
 * A stateless three-argument composable body, shared through INSTANCE, that checks its
 * NavBackStackEntry is non-null and calls OrderRepository.SecondaryAction.
 */
package app.ui.compose3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.Composer;

public final class SecondaryActionLambda implements Function3 {
    public static final SecondaryActionLambda INSTANCE = new SecondaryActionLambda();

    @Override
    public Object invoke(Object navBackStackEntry, Object composer, Object changedSlots) {
        NavBackStackEntry backStackEntry = (NavBackStackEntry) navBackStackEntry;
        Composer composerImpl = (Composer) composer;
        ((Number) changedSlots).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backStackEntry, "it");
        // Every invocation renders, because the changed flags are read but not used to skip and
        // the entry's contents are not consulted.
        orders.OrderRepository.SecondaryAction(null, null, composerImpl, 0, 3);
        return Unit.INSTANCE;
    }
}
