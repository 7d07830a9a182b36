/*
 * Draws the single-use fast lane label as a lazy-list item in the theme's body style with the
 * primary app color, on a full-width padded row tagged for UI tests. Unlike the other two heading
 * items, it builds its modifier before reading the string and the theme values.
 */
package app.wallet.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.platform.TestTagKt;

import com.cedarfair.dorneypark.R;

import app.compose.material.LocalTypography;
import app.compose.material.TextComposable;
import app.compose.material.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import app.compose.runtime.ProvidableLocal;
import app.compose.style.TextAlignment;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import app.poidetails.AppScreens;
import app.poidetails.AppTheme;
import app.theme.AppColors;

public final class SingleUseFastLaneItem implements Function3 {
    public static final SingleUseFastLaneItem INSTANCE = new SingleUseFastLaneItem();

    @Override
    public Object invoke(Object itemArg, Object composerArg, Object changedArg) {
        LazyItemScope item = (LazyItemScope) itemArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();

        WalletSupport.checkNotNullParameter(item, "$this$item");

        // Draws unless changed & 0x51 equals 0x10 and the composer is skipping; changed = 0x51
        // gives 0x51 and always draws.
        if ((changed & 0x51) != 0x10 || !((androidx.compose.runtime.Composer) composer).getSkipping()) {
            float padding = 24f;
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            // Full width, symmetricPadding with 24 and 0, then edgePadding with 8 in its second
            // slot.
            Modifier modifier = PaddingKt.edgePadding(
                    PaddingKt.symmetricPadding(
                            SizeKt.fillMaxWidth(companion, 1.0f),
                            padding, 0f, 2
                    ),
                    0.0f, 8, 0.0f, 0.0f, 13
            );

            // UI tests locate this text by the tag, so renaming it breaks those lookups.
            Modifier finalModifier = TestTagKt.testTag(modifier, "label_category_heading");

            String text = AppScreens.getStringRes(R.string.single_use_fast_lane, composer);
            androidx.compose.runtime.Composer c2 = (androidx.compose.runtime.Composer) composer;
            ProvidableLocal key = LocalTypography.key;
            TextStyle bodyStyle = ((Typography) c2.consume(key)).bodyStyle;
            // Same group key as the other heading items around the LocalAppColors read.
            c2.startReplaceableGroup(1723246840);
            CompositionLocal key2 = AppTheme.LocalAppColors;
            // If LocalAppColors is unset, throwUninitializedProperty is called and throw null
            // stops execution, so appColors is never read from a null key.
            if (key2 == null) {
                WalletSupport.throwUninitializedProperty("LocalAppColors");
                throw null;
            }
            AppColors appColors = (AppColors) c2.consume(key2);
            c2.endReplaceableGroup();
            // The body style is copied with the theme's primary color.
            TextStyle style = TextStyle.copy(0, 16777214, appColors.primaryColor(), 0L, 0L, bodyStyle, null, null);

            // The trailing integers are flag words for TextComposable.render; TextAlignment(3)
            // sets the alignment.
            TextComposable.render(text, finalModifier, 0L, 0L, null, null, null, 0L, null,
                    new TextAlignment(3), 0L, 0, false, 0, 0, null, style,
                    composer, 48, 0, 65020);
            return Unit.INSTANCE;
        }
        ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
