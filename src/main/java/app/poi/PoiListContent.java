/*
 * Composable lambda that renders a full-width `PoiList` from a wait-time type, a lanes list and
 * three display flags. It skips composition when the change bits and composer allow it.
 */
package app.poi;

import androidx.compose.foundation.layout.SizeKt;

import com.bumptech.glide.PoiListKt;

import androidx.compose.ui.Modifier.Companion;

import app.poi2.PoiWaitTime;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

import java.util.List;

public final class PoiListContent implements Function2 {
    public final boolean $isExpanded;
    public final boolean $isVisible;
    public final List $lanes;
    public final boolean $isSelected;
    public final PoiWaitTime $waitTimeType;

    public PoiListContent(PoiWaitTime waitTimeType, List lanes, boolean isVisible, boolean isSelected, boolean isExpanded) {
        this.$waitTimeType = waitTimeType;
        this.$lanes = lanes;
        this.$isVisible = isVisible;
        this.$isSelected = isSelected;
        this.$isExpanded = isExpanded;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip only when the masked flags equal 2 and the composer is skipping. For example, flags
        // 2 skip, while flags 10 give 10 & 11 = 10 and always compose.
        if ((((Number) changedArg).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The modifier is fixed to full width here rather than captured. Constant flags 582 and 0
        // are passed instead of the received ones.
        PoiListKt.PoiList(SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion.Default, 1.0f), this.$waitTimeType, this.$lanes, this.$isVisible, this.$isSelected, this.$isExpanded, composer, 582, 0);
        return Unit.INSTANCE;
    }
}
