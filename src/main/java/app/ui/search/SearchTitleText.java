/*
 * Compose content for the search bar title. It reads the app typography from
 * AppTheme.LocalTypography, takes its small body style, and draws the home search title string
 * through ma_2.b, or skips the call when the change flags and the composer allow it.
 */
package app.ui.search;

import com.cedarfair.dorneypark.R;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.text.TextStyle;

import app.poidetails.AppTheme;

import androidx.compose.material3.Typography;
import s1.ma_2;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.jvm.functions.Function2;

/**
 * Composable lambda for the search bar title text. Displays the home search
 * title string using the app typography.
 */
public final class SearchTitleText implements Function2 {
    /**
     * One shared instance with no state, so every composition uses the same object.
     */
    public static final SearchTitleText instance = new SearchTitleText();

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        ComposerImpl composerImpl;
        // When the masked change flags equal 2 and the composer reports that skipping is allowed,
        // the previous text is kept.
        if ((((Number) object2).intValue() & 0xB) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposerImpl composer22 = (ComposerImpl) composer;
            composer22.startReplaceableGroup(-1338191457);
            ProvidableCompositionLocal typographyLocal = AppTheme.LocalTypography;
            // LocalTypography is a late-initialized property. If AppTheme has not set it,
            // composition fails here with UninitializedPropertyAccessException.
            if (typographyLocal == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("LocalTypography");
                throw null;
            }
            androidx.compose.material3.Typography typographySet = (androidx.compose.material3.Typography) composer22.consume(typographyLocal);
            composer22.endReplaceableGroup();
            TextStyle typography = typographySet.getBodySmall();
            // stringResource resolves home_search_title through the composer, so the text follows
            // the current configuration, and the body-small style is passed to ma_2.b.
            ma_2.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.home_search_title, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, typography, composer, 0, 0, 65534);
        }
        return kotlin.Unit.INSTANCE;
    }
}
