/*
 * Draws the label for a pass category: the string for categoryIndex, padded with the value 10 and
 * tagged pass_category_name, in the typography's label style. count only decides whether one of
 * the four padding values is kept.
 */
package app.ui.lambdas3;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.Modifier.Companion;

import kotlin.Unit;

import app.poidetails.AppScreens;

import material.TextComposable;

import material.Typography;

import material.TypographyLocals;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;


import kotlin.jvm.functions.Function2;

public final class PassCategoryLabelLambda implements Function2 {

    public final int count;
    public final int categoryIndex;

    public PassCategoryLabelLambda(int count, int categoryIndex) {
        this.count = count;
        this.categoryIndex = categoryIndex;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // Below, a mask of 2 or 6 ANDed with 0xb gives 2 and allows a skip, while 3 or 10 do not.
        // If the composer is not skipping, the label is drawn anyway.
        Composer composer = (Composer) composerValue;
        // Nothing relevant changed and the composer allows skipping
        if ((((Number) changedValue).intValue() & 0xb) == 2) {
            androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
            if (composer2.getSkipping()) {
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
        // Used for all four padding values except the one the count test replaces. A count of 0 or
        // -1 keeps 10 there, and a count of 2 gives 0.
        float padding = 10;
        // The end padding is dropped when count is positive
        Modifier labelModifier = androidx.compose.ui.platform.a_2.k(androidx.compose.foundation.layout.a_2.x(modifier, padding, padding, count > 0 ? 0 : padding, padding), "pass_category_name");
        // The text is resolved from categoryIndex through AppScreens.getStringRes, which receives
        // the current composer.
        String text = AppScreens.getStringRes(this.categoryIndex, composer);
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        // The style is read from LocalTypography in the current composition, so a different
        // provided Typography changes how the label looks.
        TextStyle style = ((Typography) composer2.consume(TypographyLocals.LocalTypography)).labelStyle;
        // Apart from text, modifier and style, every Text argument is a zero or null, with 65532
        // as the last mask.
        TextComposable.Text(text, labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65532);
        return Unit.INSTANCE;
    }
}
