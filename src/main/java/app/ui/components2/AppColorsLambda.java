/*
 * Composable three-argument lambda that draws a slider track for the given TrackPositions. It
 * reads AppTheme.LocalAppColors through the composer twice: once for the inactive track color and
 * once for the active tick color. First it works out whether its argument changed and may skip;
 * otherwise it calls SliderControls.track.
 */
package app.ui.components2;

import app.poidetails.AppTheme;

import composition.LocalKey;
import composition.UiComposer;
import composition.UiComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import slidercontrols.SliderControls;

import sliders.SliderStyles;
import sliders.TrackPositions;

import theme.AppColors;

public final class AppColorsLambda implements Function3 {
    public static final AppColorsLambda INSTANCE = new AppColorsLambda();

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object positionsArg, Object composerArg, Object changedArg) {
        Number number = (Number) changedArg;
        TrackPositions trackPositions = (TrackPositions) positionsArg;
        Intrinsics.checkNotNullParameter(trackPositions, "it");
        int changed = number.intValue();
        // When the caller left the argument's change bits (mask 14) unset, the composer is asked:
        // 4 means trackPositions changed, 2 means it did not.
        if ((changed & 14) == 0) {
            UiComposer composer = (UiComposer) composerArg;
            changed |= ((UiComposerImpl) composer).changed(trackPositions) ? 4 : 2;
        }
        // Skipping needs an unchanged argument plus bit 16: changed 16 with an unchanged argument
        // becomes 18, and 18 & 91 is 18.
        if ((changed & 91) == 18) {
            UiComposer composer = (UiComposer) composerArg;
            if (((UiComposerImpl) composer).isSkipping()) {
                ((UiComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        SliderStyles sliderStyles = SliderStyles.INSTANCE;
        UiComposerImpl composerImpl = (UiComposerImpl) composerArg;
        composerImpl.startGroup(1723246840);
        LocalKey inactiveColorsKey = AppTheme.LocalAppColors;
        // Each read of LocalAppColors throws if that property was never initialized.
        if (inactiveColorsKey == null) {
            Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
            throw null;
        }
        AppColors inactiveColors = (AppColors) composerImpl.consume(inactiveColorsKey);
        composerImpl.endReplaceableGroup();
        long inactiveTrackColor = inactiveColors.inactiveTrackColor();
        composerImpl.startGroup(1723246840);
        LocalKey tickColorsKey = AppTheme.LocalAppColors;
        if (tickColorsKey != null) {
            AppColors tickColors = (AppColors) composerImpl.consume(tickColorsKey);
            composerImpl.endReplaceableGroup();
            // Shifting left by 3 and masking with 112 moves the argument's bits into the slot for
            // track's second parameter, so 4 becomes 32; the modifier is passed as null.
            SliderControls.track(sliderStyles, trackPositions, null, inactiveTrackColor, tickColors.activeTickColor(), (UiComposer) composerArg, ((changed << 3) & 112) | 6, 2);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
        throw null;
    }
}
