/*
 * Replays a ComponentsKt.Card call from fifteen captured values: modifier, enabled flag, colors,
 * two long colors, three strings, icon, shape, content lambda, click handler and three flag words.
 * invoke checks the two required arguments and adapts the change masks. It then forwards
 * everything in constructor order, together with the composer it was given.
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

public final class CardLambda implements Function2 {

    public final Modifier modifier;
    public final boolean enabled;
    public final Shape2 colors;
    public final long containerColor;
    public final long contentColor;
    public final String title;
    public final String subtitle;
    public final String label;
    public final Border leadingIcon;
    public final ShapeValue shape;
    public final Function2 content;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;
    public final int otherFlags;

    public CardLambda(Modifier modifier, boolean enabled, Shape2 colors, long containerColor, long contentColor, String title, String subtitle, String label, Border leadingIcon, ShapeValue shape, Function2 content, Function0 onClick, int changedFlags, int defaultFlags, int otherFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.shape = shape;
        this.content = content;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.otherFlags = otherFlags;
    }

    /**
     * Only label and onClick are null-checked. A null in either throws NullPointerException before
     * Card runs, while the other object fields reach Card as they are, null included. The incoming
     * mask is cast and not used.
     */
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        ((Integer) changedValue).intValue();
        String label = this.label;
        // The check reports the name $text, although the value checked is the label field.
        Intrinsics.checkNotNullParameter(label, "$text");
        Function0 onClick = this.onClick;
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        // Card takes two change masks. changedFlags gets bit 0 set, so 4 becomes 5, and
        // defaultFlags goes through updateChangedFlags without that bit. otherFlags is forwarded
        // as stored.
        ComponentsKt.Card(this.modifier, this.enabled, this.colors, this.containerColor, this.contentColor, this.title, this.subtitle, label, this.leadingIcon, this.shape, this.content, onClick, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags), this.otherFlags);
        return Unit.INSTANCE;
    }
}
