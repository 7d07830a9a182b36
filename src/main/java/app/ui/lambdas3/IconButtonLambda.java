/*
 * Replays Mappers.BackButton with a captured modifier, stroke width, click handler, background
 * color, brush and two flag words. invoke receives the composer and forwards the captured values
 * in constructor order.
 */
package app.ui.lambdas3;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.mapper.Mappers;

import graphics.ColorCompanion;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

public final class IconButtonLambda implements Function2 {

    public final Modifier modifier;
    public final float strokeWidth;
    public final Function0 onClick;
    public final long backgroundColor;
    public final ColorCompanion brush;
    public final int changedFlags;
    public final int defaultFlags;

    public IconButtonLambda(Modifier modifier, float strokeWidth, Function0 onClick, long backgroundColor, ColorCompanion brush, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.strokeWidth = strokeWidth;
        this.onClick = onClick;
        this.backgroundColor = backgroundColor;
        this.brush = brush;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Only onClick is checked for null, and a null handler throws before BackButton runs. The
     * incoming mask is cast but not used.
     */
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        ((Integer) changedValue).intValue();
        Function0 onClick = this.onClick;
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        // changedFlags gets bit 0 set before updateChangedFlags, so 2 becomes 3. defaultFlags
        // passes through unchanged.
        Mappers.BackButton(this.modifier, this.strokeWidth, onClick, this.backgroundColor, this.brush, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
