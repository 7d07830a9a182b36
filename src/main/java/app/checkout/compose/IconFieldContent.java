/*
 * Wraps a decorated field in an o8_2.c call whose arguments include the trailing click handler, a
 * rounded shape of 40 and a content lambda built from DecoratedFieldWrapper.
 */
package app.checkout.compose;

import s1.o8_2;

public final class IconFieldContent implements kotlin.jvm.functions.Function2 {
    /**
     * SearchTextFieldContent passes its inner text field here, and it becomes the wrapper's
     * innerTextField.
     */
    public final kotlin.jvm.functions.Function2 leading;
    public final float padding;
    public final kotlin.jvm.functions.Function0 onTrailingClick;
    /**
     * Passed on as the wrapper's label argument.
     */
    public final kotlin.jvm.functions.Function2 trailing;

    public IconFieldContent(kotlin.jvm.functions.Function0 onTrailingClick, kotlin.jvm.functions.Function2 leading, kotlin.jvm.functions.Function2 trailing, float padding) {
        this.onTrailingClick = onTrailingClick;
        this.leading = leading;
        this.trailing = trailing;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Uses the same skip rule as DecoratedFieldWrapper: change bits masked with 11 equal to 2,
        // plus a skipping composer.
        if ((((Number) changedArg).intValue() & 11) == 2 && ((androidx.compose.runtime.ComposerImpl) composerArg).getSkipping()) {
            ((androidx.compose.runtime.ComposerImpl) composerArg).skipToGroupEnd();
        } else {
            o8_2.c(
                    this.onTrailingClick,
                    null,
                    false,
                    androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(40),
                    o2.w_2.h,
                    0L,
                    0.0f,
                    0.0f,
                    null,
                    null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(-1062825062, new DecoratedFieldWrapper(this.leading, this.trailing, this.padding), (androidx.compose.runtime.Composer) composerArg),
                    (androidx.compose.runtime.Composer) composerArg,
                    24576,
                    998);
        }
        return kotlin.Unit.INSTANCE;
    }
}
