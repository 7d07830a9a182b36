/*
 * Navigation destination content that composes SettingsScreensKt.WalletScreen with a changed mask
 * of 0. It ignores its int argument and only null-checks the back stack entry.
 */
package app.root;

import app.components.SettingsScreensKt;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;

public final class ShowWalletLambda implements kotlin.jvm.functions.Function3 {
    public static final ShowWalletLambda Instance = new ShowWalletLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // A null entry throws here, before WalletScreen is composed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        SettingsScreensKt.WalletScreen(composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
