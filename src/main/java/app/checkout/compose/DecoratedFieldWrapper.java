/*
 * Renders the field decoration from a stored inner field, label and padding, and skips when the
 * change bits and the composer allow it.
 */
package app.checkout.compose;

import app.screens.ScreenComposables;

public final class DecoratedFieldWrapper implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 innerTextField;
    public final kotlin.jvm.functions.Function2 label;
    public final float padding;

    public DecoratedFieldWrapper(kotlin.jvm.functions.Function2 innerTextField, kotlin.jvm.functions.Function2 label, float padding) {
        this.innerTextField = innerTextField;
        this.label = label;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Skips when the change bits masked with 11 equal 2 and the composer is skipping.
        // Otherwise it calls fieldDecoration with zero for both flag arguments.
        if ((((Number) changedArg).intValue() & 11) == 2 && ((androidx.compose.runtime.ComposerImpl) composerArg).getSkipping()) {
            ((androidx.compose.runtime.ComposerImpl) composerArg).skipToGroupEnd();
        } else {
            ScreenComposables.fieldDecoration(
                    this.innerTextField,
                    this.label,
                    this.padding,
                    (androidx.compose.runtime.Composer) composerArg,
                    0,
                    0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
