/*
 * Composable function object that adapts stored content taking an entry, a composer and flags to
 * navigation destinations. Kind 0 serves a bottom sheet with a column scope, while kind 1 and any
 * other kind serve an animated composable destination through composeContent. Every branch
 * null-checks its receiver and entry, ignores the flags it was given, and calls the content with
 * the entry, the composer and the value 8.
 */
package navigation;

import androidx.compose.animation.AnimatedContentScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.navigation.NavBackStackEntry;

import androidx.compose.runtime.Composer;

public final class NavigationContent implements Function4 {
    /**
     * Branch selector; only 0 takes the bottom sheet path, and every other value goes through
     * composeContent.
     */
    public final int kind;
    /**
     * The composable lambda from the constructor, invoked as (entry, composer, 8).
     */
    public final Function3 $content;

    public NavigationContent(androidx.compose.runtime.internal.ComposableLambda composableLambda, int kind) {
        this.kind = kind;
        this.$content = composableLambda;
    }

    /**
     * Both cases do the same work; they differ only in the parameter name given to the entry null
     * check.
     */
    public final void composeContent(AnimatedContentScope scope, NavBackStackEntry entry, Composer composer) {
        Integer changed = 8;
        int kind = this.kind;
        Function3 content = this.$content;
        switch (kind) {
            case 1:
                {
                    Intrinsics.checkNotNullParameter(scope, "$this$composable");
                    Intrinsics.checkNotNullParameter(entry, "it");
                    content.invoke(entry, composer, changed);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(scope, "$this$composable");
                    Intrinsics.checkNotNullParameter(entry, "navBackStack");
                    content.invoke(entry, composer, changed);
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    ColumnScope columnScope = (ColumnScope) obj;
                    NavBackStackEntry entry = (NavBackStackEntry) obj2;
                    Composer composer = (Composer) obj3;
                    ((Number) obj4).intValue();
                    // The flags passed in are read and dropped, and the content always receives 8
                    // instead.
                    Intrinsics.checkNotNullParameter(columnScope, "$this$bottomSheet");
                    Intrinsics.checkNotNullParameter(entry, "navBackStack");
                    Integer changed = 8;
                    this.$content.invoke(entry, composer, changed);
                    return unit;
                }
            case 1:
                {
                    // Kind 1 and the default cast the receiver to AnimatedContentScope, so they
                    // require a composable destination's scope.
                    AnimatedContentScope scope = (AnimatedContentScope) obj;
                    NavBackStackEntry entry = (NavBackStackEntry) obj2;
                    Composer composer = (Composer) obj3;
                    ((Number) obj4).intValue();
                    composeContent(scope, entry, composer);
                    return unit;
                }
            default:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) obj;
                    NavBackStackEntry entry = (NavBackStackEntry) obj2;
                    Composer composer = (Composer) obj3;
                    ((Number) obj4).intValue();
                    composeContent(scope, entry, composer);
                    return unit;
                }
        }
    }
}
