/*
 * Re-runs the field decoration with the arguments and flags captured at construction, ignoring the
 * change bits it is invoked with.
 */
package app.checkout.compose;

import app.screens.ScreenComposables;

import kotlin.jvm.internal.Intrinsics;

public final class DecoratedFieldContent implements kotlin.jvm.functions.Function2 {
    public final int changedFlags;
    public final int defaultFlags;
    public final kotlin.jvm.functions.Function2 innerTextField;
    public final float padding;
    public final kotlin.jvm.functions.Function2 placeholder;

    public DecoratedFieldContent(kotlin.jvm.functions.Function2 innerTextField, kotlin.jvm.functions.Function2 placeholder, float padding, int changedFlags, int defaultFlags) {
        this.innerTextField = innerTextField;
        this.placeholder = placeholder;
        this.padding = padding;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the inner text field is checked for null; a null placeholder is passed on
        // unchecked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.innerTextField, "$innerTextField");
        // The stored changed flags get bit 1 set before updateChangedFlags maps them, while the
        // default flags pass unchanged.
        ScreenComposables.fieldDecoration(
                this.innerTextField,
                this.placeholder,
                this.padding,
                (androidx.compose.runtime.Composer) composerArg,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
