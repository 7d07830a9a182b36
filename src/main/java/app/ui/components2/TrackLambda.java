/*
 * Repeats one of two composable calls with captured arguments: kind 0 calls SliderControls.track
 * and kind 1 calls AppScreensKt.titleText. The constructor used fixes kind, and the shared fields
 * subject and detail hold different types for each kind, so invoke casts them according to kind.
 * Both paths pass the stored default mask, plus the stored change flags with bit 1 set run through
 * updateChangedFlags, and both ignore the flags the composer supplies.
 */
package app.ui.components2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import composition.UiComposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.ui.AppScreensKt;

import slidercontrols.SliderControls;

import sliders.SliderStyles;
import sliders.TrackPositions;

import typography.TitleStyle;

public final class TrackLambda implements Function2 {
    /** 0 draws the slider track, 1 draws the title text. */
    public final int kind;
    /**
     * Holds a SliderStyles when kind is 0 and the title String when kind is 1.
     */
    public final Object subject;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Holds a TrackPositions when kind is 0 and a TitleStyle when kind is 1.
     */
    public final Object detail;
    /**
     * In title mode, this field and activeTickColor carry the two long arguments given to the
     * title constructor, forwarded to titleText in that order.
     */
    public final long inactiveTrackColor;
    public final long activeTickColor;
    public final int $$changed;
    public final int $$default;

    public TrackLambda(androidx.compose.ui.Modifier modifier, String title, long inactiveTrackColor, long activeTickColor, TitleStyle titleStyle, int changed, int defaults) {
        // Title constructor; kind 1 sends invoke to its default branch.
        this.kind = 1;
        this.modifier = modifier;
        this.subject = title;
        this.inactiveTrackColor = inactiveTrackColor;
        this.activeTickColor = activeTickColor;
        this.detail = titleStyle;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0:
                SliderStyles sliderStyles = (SliderStyles) this.subject;
                Intrinsics.checkNotNullParameter(sliderStyles, "$this_CfTrack");
                Intrinsics.checkNotNullParameter((TrackPositions) this.detail, "$sliderPositions");
                SliderControls.track(sliderStyles, (TrackPositions) this.detail, this.modifier, this.inactiveTrackColor, this.activeTickColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            // Any kind other than 0 lands here; only the title constructor sets such a value, so
            // the casts below match what it stored.
            default:
                androidx.compose.ui.Modifier modifier = this.modifier;
                long inactiveTrackColor = this.inactiveTrackColor;
                long activeTickColor = this.activeTickColor;
                int defaults = this.$$default;
                String title = (String) this.subject;
                TitleStyle titleStyle = (TitleStyle) this.detail;
                Intrinsics.checkNotNullParameter(title, "$title");
                AppScreensKt.titleText(modifier, title, inactiveTrackColor, activeTickColor, titleStyle, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), defaults);
                return Unit.INSTANCE;
        }
    }

    public TrackLambda(SliderStyles sliderStyles, TrackPositions trackPositions, androidx.compose.ui.Modifier modifier, long inactiveTrackColor, long activeTickColor, int changed, int defaults) {
        // Track constructor; kind 0 makes invoke treat subject and detail as SliderStyles and
        // TrackPositions.
        this.kind = 0;
        this.subject = sliderStyles;
        this.detail = trackPositions;
        this.modifier = modifier;
        this.inactiveTrackColor = inactiveTrackColor;
        this.activeTickColor = activeTickColor;
        this.$$changed = changed;
        this.$$default = defaults;
    }
}
