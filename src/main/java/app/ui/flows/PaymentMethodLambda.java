/*
 * Wraps one stored payment method so Compose can call one of three composables with it again, with
 * the target chosen by an integer fixed at construction. Every branch rejects a null method with a
 * Kotlin parameter check and then calls its target with the captured flags, low bit set.
 */
package app.ui.flows;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import payment.PaymentComposables;

import app.screens.ScreenComposables;

/** Restart lambda for composables taking a stored payment method; {@code classId} selects the target. */
public final class PaymentMethodLambda implements Function2 {
    public final int changedFlags;
    /**
     * 0 calls the stored method row and 1 the details view; any other value, not only 2, calls the
     * actions view.
     */
    public final int classId;
    public final StoredPaymentMethod paymentMethod;

    public PaymentMethodLambda(StoredPaymentMethod paymentMethod, int changedFlags, int classId) {
        this.classId = classId;
        this.paymentMethod = paymentMethod;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The incoming changed value is unboxed and discarded, and only the captured changedFlags
        // are forwarded.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.classId) {
            case 0: {
                StoredPaymentMethod paymentMethod = this.paymentMethod;
                // A null method fails here with an exception naming $paymentMethod, before any
                // composable runs.
                Intrinsics.checkNotNullParameter(paymentMethod, "$paymentMethod");
                // OR-ing in 1 sets the low bit, so flags of 4 become 5, before updateChangedFlags
                // adjusts them.
                ScreenComposables.storedPaymentMethodRow(paymentMethod, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 1: {
                StoredPaymentMethod paymentMethod = this.paymentMethod;
                Intrinsics.checkNotNullParameter(paymentMethod, "$paymentMethod");
                PaymentComposables.paymentMethodDetails(paymentMethod, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            default: {
                StoredPaymentMethod paymentMethod = this.paymentMethod;
                Intrinsics.checkNotNullParameter(paymentMethod, "$paymentMethod");
                PaymentComposables.paymentMethodActions(paymentMethod, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
