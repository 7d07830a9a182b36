/*
 * Draws the single-use copy heading as a lazy-list item, differing from RecentlyUsedItem only in
 * its string resource and in starting from headingStyle rather than bodyStyle. Typography and the
 * primary color come from composition locals, so the text tracks the current theme.
 */
package app.wallet.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;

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

public final class SingleUseCopyItem implements Function3 {
    public static final SingleUseCopyItem INSTANCE = new SingleUseCopyItem();

    @Override
    public Object invoke(Object itemArg, Object composerArg, Object changedArg) {
        LazyItemScope item = (LazyItemScope) itemArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();

        WalletSupport.checkNotNullParameter(item, "$this$item");

        // Draws unless changed & 0x51 equals 0x10 and the composer is skipping; for example
        // changed = 0x10 may skip, while changed = 0 always draws.
        if ((changed & 0x51) != 0x10 || !((androidx.compose.runtime.Composer) composer).getSkipping()) {
            String text = AppScreens.getStringRes(R.string.wallet_sufl_headingCopy, composer);
            androidx.compose.runtime.Composer c2 = (androidx.compose.runtime.Composer) composer;
            ProvidableLocal key = LocalTypography.key;
            TextStyle headingStyle = ((Typography) c2.consume(key)).headingStyle;

            // Shares group key 1723246840 with the other heading items around the LocalAppColors
            // read.
            c2.startReplaceableGroup(1723246840);
            CompositionLocal key2 = AppTheme.LocalAppColors;
            // An unset LocalAppColors ends in throwUninitializedProperty, and the throw null after
            // it guarantees no further step runs with a null key.
            if (key2 == null) {
                WalletSupport.throwUninitializedProperty("LocalAppColors");
                throw null;
            }
            AppColors appColors = (AppColors) c2.consume(key2);
            c2.endReplaceableGroup();

            // The heading style is copied with the primary color replacing its own.
            TextStyle style = TextStyle.copy(0, 16777214, appColors.primaryColor(), 0L, 0L, headingStyle, null, null);

            float padding = 24f;
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            // Full width, symmetricPadding with 24 and 0, then edgePadding with 8 in its second
            // slot, the same chain the other heading items use.
            Modifier modifier = PaddingKt.edgePadding(
                    PaddingKt.symmetricPadding(
                            SizeKt.fillMaxWidth(companion, 1.0f),
                            padding, 0f, 2
                    ),
                    0.0f, 8, 0.0f, 0.0f, 13
            );

            // The trailing integers are flag words for TextComposable.render.
            TextComposable.render(text, modifier, 0L, 0L, null, null, null, 0L, null,
                    new TextAlignment(3), 0L, 0, false, 0, 0, null, style,
                    composer, 48, 0, 65020);
            return Unit.INSTANCE;
        }
        ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
