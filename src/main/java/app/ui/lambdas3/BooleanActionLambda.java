/*
 * Holds the arguments of one PoiHeaderKt.Stepper call and replays that call each time it is
 * invoked with a composer. All fields are final, so every replay uses the values captured at
 * construction.
 */
package app.ui.lambdas3;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import composables.PoiHeaderKt;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

public final class BooleanActionLambda implements Function2 {

    public final boolean enabled;
    public final Function0 onClick;
    public final int minimum;
    public final int maximum;
    public final int changedFlags;
    public final int defaultFlags;

    public BooleanActionLambda(boolean enabled, Function0 onClick, int minimum, int maximum, int changedFlags, int defaultFlags) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.minimum = minimum;
        this.maximum = maximum;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The incoming changed mask is only cast to Integer, which throws if it is anything else. The
     * replay uses the captured changedFlags instead.
     */
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        ((Integer) changedValue).intValue();
        Function0 onClick = this.onClick;
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        // OR-ing 1 sets bit 0 before updateChangedFlags runs, so a stored mask of 6 becomes 7.
        // defaultFlags is passed as stored.
        PoiHeaderKt.Stepper(this.enabled, onClick, this.minimum, this.maximum, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
