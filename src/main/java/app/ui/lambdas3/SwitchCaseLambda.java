/*
 * Replays one of two composables that share the same argument shape: modifier, click handler,
 * enabled flag and two flag words. caseIndex 0 picks SellaLor.buyProductsButton, and any other
 * value picks TripComposables.PurchaseSingleUseLane.
 */
package app.ui.lambdas3;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.sellalor.SellaLor;

import app.trip.ui.TripComposables;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

public final class SwitchCaseLambda implements Function2 {

    /**
     * Only 0 is tested, so 1, -1 or any other value reaches the default branch.
     */
    public final int caseIndex;
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public SwitchCaseLambda(Modifier modifier, Function0 onClick, boolean enabled, int changedFlags, int defaultFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Function0 onClick = this.onClick;
        Unit unit = Unit.INSTANCE;
        // Both branches cast the incoming mask without using it and throw if onClick is null. They
        // set bit 0 of changedFlags, so 4 becomes 5, and pass defaultFlags unchanged.
        switch (this.caseIndex) {
            case 0:
                ((Integer) changedValue).intValue();
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                SellaLor.buyProductsButton(this.modifier, onClick, this.enabled, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return unit;
            default:
                ((Integer) changedValue).intValue();
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                TripComposables.PurchaseSingleUseLane(this.modifier, onClick, this.enabled, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return unit;
        }
    }
}
