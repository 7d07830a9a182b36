/*
 * Replays a PinCodeField call with the exact arguments captured at construction, when the composer
 * invokes this lambda with a composer and a boxed change value. The boxed value is unboxed but
 * ignored. The stored changedBits, with the lowest bit set and run through updateChangedFlags, are
 * forwarded instead. otpValue and onCodeChange are null-checked before the call, so a missing one
 * throws before anything is drawn.
 */
package app.checkout.compose;

import app.engine.ParkComposables;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.Modifier;

/**
 * Every field is final, so a recomposition with new input needs a new instance carrying the new
 * values.
 */
public final class OtpFieldLambda implements Function2 {

    public final Modifier modifier;
    public final String otpValue;
    public final int maxLength;
    public final Function1 onCodeChange;
    public final TextStyle textStyle;
    public final long backgroundColor;
    public final long borderColor;
    public final long focusColor;
    public final boolean enabled;
    public final String testTag;
    /**
     * Saved change flags of the original call. extraFlags goes through unchanged, while these are
     * adjusted before forwarding.
     */
    public final int changedBits;
    public final int extraFlags;

    public OtpFieldLambda(Modifier modifier, String otpValue, int maxLength, Function1 onCodeChange, TextStyle textStyle, long backgroundColor, long borderColor, long focusColor, boolean enabled, String testTag, int changedBits, int extraFlags) {
        this.modifier = modifier;
        this.otpValue = otpValue;
        this.maxLength = maxLength;
        this.onCodeChange = onCodeChange;
        this.textStyle = textStyle;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.focusColor = focusColor;
        this.enabled = enabled;
        this.testTag = testTag;
        this.changedBits = changedBits;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Modifier modifier = this.modifier;
        int maxLength = this.maxLength;
        TextStyle textStyle = this.textStyle;
        long backgroundColor = this.backgroundColor;
        long borderColor = this.borderColor;
        long focusColor = this.focusColor;
        boolean enabled = this.enabled;
        String testTag = this.testTag;
        int extraFlags = this.extraFlags;
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        String otpValue = this.otpValue;
        // The field value and the change callback are the only arguments checked; modifier, style
        // and testTag may be null.
        Intrinsics.checkNotNullParameter(otpValue, "$otpValue");
        Function1 onCodeChange = this.onCodeChange;
        Intrinsics.checkNotNullParameter(onCodeChange, "$onCodeChange");
        // Colors are passed as the raw long values captured earlier.
        ParkComposables.PinCodeField(modifier, otpValue, maxLength, onCodeChange, textStyle, backgroundColor, borderColor, focusColor, enabled, testTag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), extraFlags);
        return Unit.INSTANCE;
    }
}
