/*
 * Draws the inside of an elevated button within its ButtonScope: an optional icon and following
 * call, then the text styled from the current typography. The scope, composer and changed mask
 * arrive through invoke. The icon, description, color, border and text are captured at
 * construction and do not change.
 */
package app.ui.lambdas3;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.Modifier.Companion;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import layout.ButtonScope;

import androidx.compose.ui.text.TextStyle;

import material.TextComposable;

import material.Typography;

import material.TypographyLocals;

import androidx.compose.runtime.Composer;


import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function3;

import alignment.TextAlign;

import borders.Border;

public final class ElevatedButtonLambda implements Function3 {

    public final Function2 icon;
    public final String contentDescription;
    public final long textColor;
    public final Border border;
    public final String text;

    public ElevatedButtonLambda(Function2 icon, String contentDescription, long textColor, Border border, String text) {
        this.icon = icon;
        this.contentDescription = contentDescription;
        this.textColor = textColor;
        this.border = border;
        this.text = text;
    }

    @Override
    public final Object invoke(Object scopeValue, Object composerValue, Object changedValue) {
        ButtonScope buttonScope = (ButtonScope) scopeValue;
        Composer composer = (Composer) composerValue;
        // The mask is tested against 0x51 below. 16 or 18 give 16 and allow a skip, while 17 or 80
        // leave bit 0x01 or 0x40 set, so the body runs.
        int changed = ((Number) changedValue).intValue();
        // Throws NullPointerException naming $this$ElevatedButton if the receiver scope is null.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$ElevatedButton");
        androidx.compose.runtime.Composer skippingComposer;
        // Nothing relevant changed and the composer allows skipping
        if ((changed & 0x51) == 16 && (skippingComposer = (androidx.compose.runtime.Composer) composer).isSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
            // This fixed-key replaceable group brackets the conditional icon branch, so the slot
            // layout matches whether or not an icon is present. It must be closed by the
            // endReplaceableGroup below even when icon is null.
            composerImpl.startReplaceableGroup(-1817247998);
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            Function2 icon = this.icon;
            // Optional leading icon followed by a spacer
            if (icon != null) {
                // The icon lambda is composed with a changed mask of 0.
                icon.invoke(composerImpl, 0);
                androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.m(modifier, 8), composerImpl);
            }
            composerImpl.endReplaceableGroup();
            Modifier textModifier = androidx.compose.ui.platform.a_2.k(modifier, this.contentDescription);
            long color = this.textColor;
            Border border = this.border;
            // The style is built over the body style read from LocalTypography in the current
            // composition. It takes textColor and, as the next argument, the border's color when a
            // border is given, otherwise 16 sp.
            TextStyle textStyle = TextStyle.copyWithDefaults(0, 16777212, color, border != null ? border.color : units.Units.sp(16), 0, ((Typography) composerImpl.consume(TypographyLocals.LocalTypography)).bodyStyle, null, null);
            String s = this.text;
            int i = 65020;
            // The text gets the modifier carrying contentDescription, TextAlign(3) and the built
            // style. The remaining positional arguments are zeros and nulls.
            TextComposable.Text(s, textModifier, 0, 0, null, null, null, 0, null, new TextAlign(3), 0, 0, false, 0, 0, null, textStyle, composer, 0, 0, i);
        }
        return Unit.INSTANCE;
    }
}
