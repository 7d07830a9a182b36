/*
 * Packages a Modifier, a List and bit masks so that one of four composables can be replayed as a
 * function of a Composer and an int. kind picks the composable in invoke. Every branch passes the
 * updated changed mask, defaults, the incoming Composer, the modifier and the list, in that order.
 */
package app.ui.action;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.ui.product.ProductScreens;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.screens.RideScreensKt;

import app.ui.AppScreensKt;

import androidx.compose.ui.Modifier;

public final class ActionListLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final List items;
    public final int changed;
    public final int defaults;

    /**
     * The two constructors store the same fields and differ only in parameter order; kind is
     * always supplied by the caller.
     */
    public ActionListLambda(Modifier modifier, List items, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.items = items;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ActionListLambda(List items, Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.items = items;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Modifier modifier = this.modifier;
        int defaults = this.defaults;
        int changed = this.changed;
        List items = this.items;
        // Kinds 0 to 2 have their own case, and any other kind takes the default branch.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Throws if the captured list is null, before CardCarousel runs.
                Intrinsics.checkNotNullParameter(items, "$cards");
                // changed | 1 sets the lowest bit of the stored mask before updateChangedFlags;
                // for example, a stored 4 is passed in as 5.
                RideScreensKt.CardCarousel(RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults, composer, modifier, items);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(items, "$times");
                AppScreensKt.showtimesSection(RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults, composer, modifier, items);
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Unlike the other branches, this one passes the list to audienceSection without a
                // null check.
                AppScreensKt.audienceSection(RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults, composer, modifier, items);
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(items, "$mediaGallery");
                ProductScreens.showImageGallery(RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults, composer, modifier, items);
                return unit;
            }
        }
    }
}
