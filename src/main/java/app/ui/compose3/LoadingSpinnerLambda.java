/*
 * A stateless three-argument composable body, shared through INSTANCE, that receives a
 * NavBackStackEntry and calls CoroutineLauncher.LoadingSpinner.
 */
package app.ui.compose3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import launchers.CoroutineLauncher;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.Composer;

public final class LoadingSpinnerLambda implements Function3 {
    public static final LoadingSpinnerLambda INSTANCE = new LoadingSpinnerLambda();

    @Override
    public Object invoke(Object navBackStackEntry, Object composer, Object changedSlots) {
        NavBackStackEntry backStackEntry = (NavBackStackEntry) navBackStackEntry;
        Composer composerImpl = (Composer) composer;
        ((Number) changedSlots).intValue();
        // The entry must be non-null even though nothing else reads it. The changed flags are
        // converted above but never used to skip, so every call renders.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backStackEntry, "it");
        CoroutineLauncher.LoadingSpinner(null, composerImpl, 0, 1);
        return Unit.INSTANCE;
    }
}
