/*
 * Replays TextButtonKt.TextButton with a captured modifier, text, click handler, background color,
 * leading and trailing icon lambdas, text style, shape, a TextAlign and two flag words. invoke
 * adds null checks and adapts one change mask.
 */
package app.ui.lambdas3;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.text.TextStyle;

import components.TextButtonKt;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import alignment.Shape;

import alignment.TextAlign;

public final class TextButtonLambda implements Function2 {

    public final Modifier modifier;
    public final String text;
    public final Function0 onClick;
    public final long backgroundColor;
    /**
     * Both icon slots are forwarded as given, null included.
     */
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final TextStyle textStyle;
    public final Shape shape;
    /**
     * Holds a TextAlign, which is passed to TextButton right after shape.
     */
    public final TextAlign border;
    public final int changedFlags;
    public final int otherFlags;

    public TextButtonLambda(Modifier modifier, String text, Function0 onClick, long backgroundColor, Function2 leadingIcon, Function2 trailingIcon, TextStyle textStyle, Shape shape, TextAlign border, int changedFlags, int otherFlags) {
        this.modifier = modifier;
        this.text = text;
        this.onClick = onClick;
        this.backgroundColor = backgroundColor;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.textStyle = textStyle;
        this.shape = shape;
        this.border = border;
        this.changedFlags = changedFlags;
        this.otherFlags = otherFlags;
    }

    /**
     * text and onClick are required. A null in either throws NullPointerException before
     * TextButton runs, while the icons, style, shape and TextAlign may be null. The incoming mask
     * is cast and not used.
     */
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        ((Integer) changedValue).intValue();
        String text2 = this.text;
        Intrinsics.checkNotNullParameter(text2, "$text");
        Function0 onClick = this.onClick;
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        // changedFlags gets bit 0 set and goes through updateChangedFlags, so 16 becomes 17.
        // otherFlags is forwarded unchanged as the last argument.
        TextButtonKt.TextButton(this.modifier, text2, onClick, this.backgroundColor, this.leadingIcon, this.trailingIcon, this.textStyle, this.shape, this.border, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.otherFlags);
        return Unit.INSTANCE;
    }
}
