/*
 * Keeps one string and calls one of three composables with it again, chosen by classId. Each
 * target takes the adjusted flags first, the composer second and the string last, an order that
 * differs from the other restart lambdas here.
 */
package app.ui.flows;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import payment.PaymentComposables;

import app.screens.ScreenComposables;

/** Restart lambda for composables taking a single string; {@code classId} selects the target. */
public final class ValueLambda implements Function2 {
    public final int changedFlags;
    /**
     * 0 draws the card brand icon and 1 the value field; any other value draws the value label.
     */
    public final int classId;
    public final String value;

    public ValueLambda(String value, int changedFlags, int classId) {
        this.classId = classId;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.classId) {
            case 0:
                ScreenComposables.cardBrandIcon(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.value);
                break;
            case 1:
                String value = this.value;
                // Only this branch rejects a null string, while case 0 and the default branch pass
                // a null value straight through.
                Intrinsics.checkNotNullParameter(value, "$value");
                PaymentComposables.valueField(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, value);
                break;
            default:
                PaymentComposables.valueLabel(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.value);
                break;
        }
        return Unit.INSTANCE;
    }
}
