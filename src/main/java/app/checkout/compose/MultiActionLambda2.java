/*
 * Holds the arguments of one of three composable calls and replays that call when the composer
 * invokes it. The call is chosen by caseIndex. dataA, dataB, selectedIndex, callback and
 * extraFlags are reused with a different meaning in each case. Before dispatching, each branch
 * casts them to the types its target takes. It then forwards changedBits, with the lowest bit set,
 * through updateChangedFlags.
 */
package app.checkout.compose;

import app.ui.components.BackButtonScope;
import app.mapper.Mappers;
import kotlin.jvm.internal.Intrinsics;

import base.Callback;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import graphics.ColorCompanion;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.screens.RideScreensKt;

import androidx.compose.ui.Modifier;

public final class MultiActionLambda2 implements Function2 {

    /**
     * Case 0 is the tab bar and case 1 the back button; any other value goes to the season pass
     * content.
     */
    public final int caseIndex;
    public final int selectedIndex;
    public final int changedBits;
    public final int extraFlags;
    public final Object dataA;
    public final Object dataB;
    /**
     * Stored as a Callback and cast back to Function0 or Function1 in the branch that uses it.
     */
    public final Callback callback;

    /**
     * Creates the lambda for the default branch.
     */
    public MultiActionLambda2(int selectedIndex, int changedBits, int extraFlags, Modifier modifier, List items, Function1 callback) {
        // caseIndex is fixed at 2, which selects the default branch. Passing a Function1 that is
        // not a Callback makes the cast below throw ClassCastException.
        this.caseIndex = 2;
        // The modifier goes into dataB and the list into dataA, matching the casts in the default
        // branch.
        this.dataB = modifier;
        this.dataA = items;
        this.selectedIndex = selectedIndex;
        this.callback = (Callback) callback;
        this.changedBits = changedBits;
        this.extraFlags = extraFlags;
    }

    /**
     * General constructor. The caller must pair caseIndex with dataA, dataB and callback types
     * that match that branch's casts.
     */
    public MultiActionLambda2(Object dataA, Object dataB, int selectedIndex, Callback callback, int changedBits, int extraFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dataA = dataA;
        this.dataB = dataB;
        this.selectedIndex = selectedIndex;
        this.callback = callback;
        this.changedBits = changedBits;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerVal, Object rawChanged) {
        Unit unit = Unit.INSTANCE;
        int caseIndex = this.caseIndex;
        int changedBits = this.changedBits;
        Callback callback = this.callback;
        Object dataA = this.dataA;
        Object dataB = this.dataB;

        switch (caseIndex) {
            case 0: {
                // Tab bar
                List items = (List) dataA;
                // In this branch dataB carries the tab colors rather than a modifier.
                ColorCompanion colors = (ColorCompanion) dataB;
                int selectedIndex = this.selectedIndex;
                Function1 onTabSelected = (Function1) callback;
                int extraFlags = this.extraFlags;
                Composer composer = (Composer) composerVal;
                ((Integer) rawChanged).intValue();

                Intrinsics.checkNotNullParameter(items, "$items");
                // Items and the selection callback must be non-null; colors is passed on
                // unchecked.
                Intrinsics.checkNotNullParameter(onTabSelected, "$onTabSelected");

                // Forwards selectedIndex and extraFlags unchanged alongside the adjusted
                // changedBits.
                PaymentSubmitter.submit(items, colors, selectedIndex, onTabSelected, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), extraFlags);
                return unit;
            }
            case 1: {
                // Back button
                BackButtonScope scope = (BackButtonScope) dataA;
                Modifier modifier = (Modifier) dataB;
                int selectedIndex = this.selectedIndex;
                Function0 onBackButtonClick = (Function0) callback;
                int extraFlags = this.extraFlags;
                Composer composer = (Composer) composerVal;
                ((Integer) rawChanged).intValue();

                // Only the scope and the click callback are null-checked; modifier may be null.
                Intrinsics.checkNotNullParameter(scope, "$this_CfTopNavigationBackButton");
                Intrinsics.checkNotNullParameter(onBackButtonClick, "$onBackButtonClick");

                RideScreensKt.BackButton(scope, modifier, selectedIndex, onBackButtonClick, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), extraFlags);
                return unit;
            }
            default: {
                // Season pass content
                Modifier content = (Modifier) dataB;
                List products = (List) dataA;
                // selectedIndex is reused here as the first argument of BeldaVexContent.
                int isSelected = this.selectedIndex;
                Function1 submitAction = (Function1) callback;
                int extraFlags = this.extraFlags;
                Composer composer = (Composer) composerVal;
                ((Integer) rawChanged).intValue();

                // Only submitAction is null-checked; content and products go through as cast.
                Intrinsics.checkNotNullParameter(submitAction, "$submitAction");

                // The argument order differs from the other branches. The ints and the composer
                // come first, then the modifier, the list and the callback.
                Mappers.BeldaVexContent(isSelected, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), extraFlags,
                        composer, content, products, submitAction);
                return unit;
            }
        }
    }
}
