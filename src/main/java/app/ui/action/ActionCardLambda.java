/*
 * Packages the arguments of one of five composable calls so the call can be replayed later as a
 * two-argument function of a Composer and an int. Each constructor stores its captured values and
 * sets kind. invoke switches on kind, casts target and argument back to the types that branch
 * expects, and re-invokes the matching composable with the stored flag, the changed mask and
 * defaults. The Composer is taken from the call, while the changed mask passed on is always
 * derived from the stored value.
 */
package app.ui.action;

import app.poidetails.WalletScreens;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import lambdas.ContentLambda;

import nav.NavScreens;

import navigation.NavigationController;

import app.screens.ScreenComposables;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.screens.RideScreensKt;

import androidx.compose.ui.Modifier;

public final class ActionCardLambda implements Function2 {
    /**
     * kind selects the invoke branch: 0 to 3 each have a case, and every other value falls to the
     * default.
     */
    public final int kind;
    /**
     * Holds a Modifier for kinds 0, 3 and the default, and a Function0 for kinds 1 and 2.
     */
    public final Object argument;
    public final boolean flag;
    /**
     * Holds the branch's main input: an ActionItem, a NavigationController, a ContentLambda, a
     * List or a Function1 for kinds 0 to 4.
     */
    public final Object target;
    /**
     * changed and defaults are bit masks captured from the original call and forwarded, with only
     * the bit set in invoke added.
     */
    public final int changed;
    public final int defaults;

    /**
     * This generic constructor takes an explicit kind and is used for kinds 3 and 4, where target
     * is a List or a Function1.
     */
    public ActionCardLambda(Modifier argument, boolean flag, Object target, int changed, int defaults, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.flag = flag;
        this.target = target;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind to 1, with the controller in target and the Function0 in argument.
     */
    public ActionCardLambda(NavigationController target, boolean flag, Function0 argument, int changed, int defaults) {
        this.kind = 1;
        this.target = target;
        this.flag = flag;
        this.argument = argument;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind to 0 so that invoke casts target to ActionItem and argument to Modifier.
     */
    public ActionCardLambda(ActionItem target, Modifier argument, boolean flag, int changed, int defaults) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind to 2, pairing the ContentLambda in target with the Function0 in argument.
     */
    public ActionCardLambda(boolean flag, ContentLambda target, Function0 argument, int changed, int defaults) {
        this.kind = 2;
        this.flag = flag;
        this.target = target;
        this.argument = argument;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        int changed = this.changed;
        Object target = this.target;
        Object argument = this.argument;
        // The casts require the field types that the matching constructor stored; otherwise they
        // throw ClassCastException.
        switch (kind) {
            case 0: {
                ActionItem actionItem = (ActionItem) target;
                Modifier modifier = (Modifier) argument;
                boolean flag = this.flag;
                int defaults = this.defaults;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // These checks throw if a captured value is null, before the composable is called.
                Intrinsics.checkNotNullParameter(actionItem, "$this_ToDetailCard");
                Intrinsics.checkNotNullParameter(modifier, "$modifier");
                // changed | 1 sets the lowest bit of the captured mask before updateChangedFlags
                // adjusts it; for example, a captured 6 goes in as 7.
                RideScreensKt.ScheduleItem(actionItem, modifier, flag, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return unit;
            }
            case 1: {
                NavigationController navController = (NavigationController) target;
                boolean flag = this.flag;
                Function0 onClick = (Function0) argument;
                int defaults = this.defaults;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(navController, "$navController");
                NavScreens.NavRoot(navController, flag, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return unit;
            }
            case 2: {
                boolean flag = this.flag;
                ContentLambda content = (ContentLambda) target;
                Function0 onClick = (Function0) argument;
                int defaults = this.defaults;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ScreenComposables.locationPermissionGate(flag, content, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return unit;
            }
            case 3: {
                Modifier modifier = (Modifier) argument;
                boolean flag = this.flag;
                List list = (List) target;
                int defaults = this.defaults;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(list, "$operatingHours");
                // The argument order here is modifier, flag, list, composer, updated mask,
                // defaults.
                com.bumptech.glide.d_2.e(modifier, flag, list, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return unit;
            }
            // Any kind beyond 3 lands here and treats target as a Function1.
            default: {
                Modifier modifier = (Modifier) argument;
                boolean flag = this.flag;
                Function1 clickHandler = (Function1) target;
                int defaults = this.defaults;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(clickHandler, "$action");
                WalletScreens.PerksEmptyState(modifier, flag, clickHandler, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return unit;
            }
        }
    }
}
