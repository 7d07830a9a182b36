/*
 * Re-runs ScreenComposables.formTextField with every field setting and flag word captured at
 * construction. invoke discards its own change bits and forwards only the stored ones.
 */
package app.checkout.compose;

import app.screens.ScreenComposables;

import i1.o1_2;
import i1.p1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.text.TextStyle;

import t3.r0_2;

public final class TextFieldComposable implements kotlin.jvm.functions.Function2 {
    public final int defaultFlags;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changedFlags2;
    public final boolean enabled;
    public final String label;
    public final String placeholder;
    public final o1_2 keyboardOptions;
    public final r0_2 shape;
    public final String value;
    public final long focusedColor;
    public final String suffix;
    /**
     * A nullable bound forwarded unchanged; nothing here checks how minWidth relates to maxWidth.
     */
    public final Integer minWidth;
    public final kotlin.jvm.functions.Function2 trailingIcon;
    public final p1 visualTransformation;
    public final int changedFlags1;
    public final String prefix;
    public final int changedFlags;
    public final long contentColor;
    public final kotlin.jvm.functions.Function2 supportingText;
    public final androidx.compose.ui.Modifier modifier;
    public final TextStyle textStyle;
    public final long unfocusedColor;
    /**
     * Typed TextStyle and passed in the position right after textStyle.
     */
    public final TextStyle colors;
    public final Integer maxWidth;
    public final long containerColor;
    public final float height;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final kotlin.jvm.functions.Function2 leadingIcon;

    /**
     * The parameter order matches the order formTextField takes them, so adding a setting means
     * changing the constructor, the fields and the call together.
     */
    public TextFieldComposable(androidx.compose.ui.Modifier modifier, Integer minWidth, Integer maxWidth, long containerColor, long contentColor,
            long focusedColor, long unfocusedColor, String placeholder, kotlin.jvm.functions.Function1 onValueChange, p1 visualTransformation,
            o1_2 keyboardOptions, boolean enabled, String value, kotlin.jvm.functions.Function2 leadingIcon, kotlin.jvm.functions.Function2 trailingIcon,
            kotlin.jvm.functions.Function2 supportingText, float height, kotlin.jvm.functions.Function0 onClick, String label, String prefix, String suffix,
            TextStyle textStyle, TextStyle colors, r0_2 shape, int changedFlags, int changedFlags1, int changedFlags2,
            int defaultFlags) {
        this.modifier = modifier;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.focusedColor = focusedColor;
        this.unfocusedColor = unfocusedColor;
        this.placeholder = placeholder;
        this.onValueChange = onValueChange;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.enabled = enabled;
        this.value = value;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.supportingText = supportingText;
        this.height = height;
        this.onClick = onClick;
        this.label = label;
        this.prefix = prefix;
        this.suffix = suffix;
        this.textStyle = textStyle;
        this.colors = colors;
        this.shape = shape;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only value is checked for null. Every other reference, including onValueChange and the
        // icon lambdas, reaches formTextField unchecked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.value, "$value");
        // The composer sits between the settings and the flag words. The first flag word gets bit
        // 1 before updateChangedFlags, the second and third only pass through updateChangedFlags,
        // and defaultFlags goes unchanged.
        ScreenComposables.formTextField(
                this.modifier,
                this.minWidth,
                this.maxWidth,
                this.containerColor,
                this.contentColor,
                this.focusedColor,
                this.unfocusedColor,
                this.placeholder,
                this.onValueChange,
                this.visualTransformation,
                this.keyboardOptions,
                this.enabled,
                this.value,
                this.leadingIcon,
                this.trailingIcon,
                this.supportingText,
                this.height,
                this.onClick,
                this.label,
                this.prefix,
                this.suffix,
                this.textStyle,
                this.colors,
                this.shape,
                (androidx.compose.runtime.Composer) composerArg,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1),
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2),
                this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
