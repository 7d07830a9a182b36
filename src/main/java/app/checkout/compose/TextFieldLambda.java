/*
 * Replays an InputField call with every argument captured at construction, when the composer
 * invokes it with a composer and a boxed change value. The boxed value is unboxed but not used.
 * onValueChange and value are null-checked before the call. changedBits, with the lowest bit set,
 * and flags are each passed through updateChangedFlags, while imeFlags goes through unchanged. No
 * state is kept between calls, so each recomposition with new input needs a new instance.
 */
package app.checkout.compose;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import forms.CoroutineLauncher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import input.ImeActions;
import input.KeyboardOptions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.Modifier;

/**
 * The fields mirror InputField's parameters one-to-one, in the order they are passed.
 */
public final class TextFieldLambda implements Function2 {

    public final Modifier modifier;
    public final int maxLines;
    /**
     * Nullable, and passed on as is.
     */
    public final Integer maxChars;
    public final long textColor;
    public final long cursorColor;
    public final long selectionColor;
    public final long disabledColor;
    public final String hint;
    public final Function1 onValueChange;
    /**
     * Must be non-null when invoke runs, or the check there throws before the field is drawn.
     */
    public final String value;
    public final boolean singleLine;
    public final KeyboardOptions keyboardOptions;
    public final ImeActions imeActions;
    public final TextStyle textStyle;
    public final TextStyle placeholderStyle;
    /**
     * Saved change flags for the first flag parameter; the lowest bit is set before forwarding.
     */
    public final int changedBits;
    /**
     * Forwarded through updateChangedFlags without setting the lowest bit.
     */
    public final int flags;
    /**
     * Forwarded as the last argument without any adjustment.
     */
    public final int imeFlags;

    public TextFieldLambda(Modifier modifier, int maxLines, Integer maxChars, long textColor, long cursorColor, long selectionColor, long disabledColor, String hint, Function1 onValueChange, String value, boolean singleLine, KeyboardOptions keyboardOptions, ImeActions imeActions, TextStyle textStyle, TextStyle placeholderStyle, int changedBits, int flags, int imeFlags) {
        this.modifier = modifier;
        this.maxLines = maxLines;
        this.maxChars = maxChars;
        this.textColor = textColor;
        this.cursorColor = cursorColor;
        this.selectionColor = selectionColor;
        this.disabledColor = disabledColor;
        this.hint = hint;
        this.onValueChange = onValueChange;
        this.value = value;
        this.singleLine = singleLine;
        this.keyboardOptions = keyboardOptions;
        this.imeActions = imeActions;
        this.textStyle = textStyle;
        this.placeholderStyle = placeholderStyle;
        this.changedBits = changedBits;
        this.flags = flags;
        this.imeFlags = imeFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Modifier modifier = this.modifier;
        int maxLines = this.maxLines;
        Integer maxChars = this.maxChars;
        long textColor = this.textColor;
        long cursorColor = this.cursorColor;
        long selectionColor = this.selectionColor;
        long disabledColor = this.disabledColor;
        String hint = this.hint;
        boolean singleLine = this.singleLine;
        KeyboardOptions keyboardOptions = this.keyboardOptions;
        ImeActions imeActions = this.imeActions;
        TextStyle textStyle = this.textStyle;
        TextStyle placeholderStyle = this.placeholderStyle;
        int imeFlags = this.imeFlags;
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        Function1 onValueChange = this.onValueChange;
        // Only the change callback and the current value are checked; modifier, hint and styles
        // may be null.
        Intrinsics.checkNotNullParameter(onValueChange, "$onTextChange");
        String value = this.value;
        Intrinsics.checkNotNullParameter(value, "$value");
        // Passes flags through updateChangedFlags without setting its lowest bit, unlike
        // changedBits, and passes imeFlags through untouched.
        CoroutineLauncher.InputField(modifier, maxLines, maxChars, textColor, cursorColor, selectionColor, disabledColor, hint, onValueChange, value, singleLine, keyboardOptions, imeActions, textStyle, placeholderStyle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), RecomposeScopeImplKt.updateChangedFlags(this.flags), imeFlags);
        return Unit.INSTANCE;
    }
}
