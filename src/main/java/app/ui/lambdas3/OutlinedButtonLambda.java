/*
 * Replays ComponentsKt.OutlinedButton with the captured modifier, enabled flag, colors, shape,
 * text, label, click handler, border and two flag words. On the way it adds only null checks and
 * an adjustment of the change mask.
 */
package app.ui.lambdas3;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import layout.ShapeValue;

import graphics.Shape2;

import components.ComponentsKt;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import borders.Border;

public final class OutlinedButtonLambda implements Function2 {

    public final Modifier modifier;
    public final boolean enabled;
    public final Shape2 colors;
    public final ShapeValue shape;
    public final String text;
    public final String label;
    public final Function0 onClick;
    public final Border border;
    public final int changedFlags;
    public final int defaultFlags;

    public OutlinedButtonLambda(Modifier modifier, boolean enabled, Shape2 colors, ShapeValue shape, String text, String label, Function0 onClick, Border border, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.text = text;
        this.label = label;
        this.onClick = onClick;
        this.border = border;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * text and onClick must be non-null, or invoke throws NullPointerException before the button
     * is composed. label and border pass through even when null. The incoming mask is cast and
     * ignored.
     */
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        ((Integer) changedValue).intValue();
        String text = this.text;
        Intrinsics.checkNotNullParameter(text, "$text");
        Function0 onClick = this.onClick;
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        // Bit 0 is set on changedFlags before updateChangedFlags, so 0 becomes 1. defaultFlags is
        // passed as stored.
        ComponentsKt.OutlinedButton(this.modifier, this.enabled, this.colors, this.shape, text, this.label, onClick, this.border, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
