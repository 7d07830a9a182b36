/*
 * Two-argument composable callback that redraws one of three screens using a state and an event
 * handler captured at construction. Variant 0 draws ScreenContent, 1 draws SubmitScreenContent and
 * any other value draws ParkContent; all three get the same arguments, and Unit is returned.
 */
package app.home;

import app.engine.ParkComposables;
import app.screens.ScreenComposablesKt;
import app.screens.SubmitScreensKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;

public final class SubmitActionRenderer implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final HomeState state;
    public final Function1 submitAction;
    /**
     * Flags captured from the caller at construction; invoke passes these instead of the flags it
     * receives.
     */
    public final int changedBits;

    public SubmitActionRenderer(HomeState state, Function1 submitAction, int changedBits, int variant) {
        this.variant = variant;
        this.state = state;
        this.submitAction = submitAction;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        Unit unit = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                // The second argument is unboxed as an Integer and then ignored; a value that is
                // not an Integer throws ClassCastException.
                androidx.compose.runtime.Composer comp = (androidx.compose.runtime.Composer) composer;
                ((Integer) changedObj).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.state, "$state");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.submitAction, "$submitAction");
                // Bit 0 is set on the captured flags before updateChangedFlags, so the screen gets
                // that bit set whatever value arrived in the second argument.
                ScreenComposablesKt.ScreenContent(this.state, this.submitAction, comp, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return unit;
            }
            case 1: {
                androidx.compose.runtime.Composer comp = (androidx.compose.runtime.Composer) composer;
                ((Integer) changedObj).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.state, "$state");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.submitAction, "$submitAction");
                SubmitScreensKt.SubmitScreenContent(this.state, this.submitAction, comp, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return unit;
            }
            default: {
                androidx.compose.runtime.Composer comp = (androidx.compose.runtime.Composer) composer;
                ((Integer) changedObj).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.state, "$state");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.submitAction, "$submitAction");
                ParkComposables.ParkContent(this.state, this.submitAction, comp, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return unit;
            }
        }
    }
}
