/*
 * Replays a `FastLanes` call as a `Function2` taking a `Composer` and a flags value. Every
 * argument, including three click callbacks, the lanes list, wait times and change and default
 * masks, is captured at construction. `invoke` checks the required references, then passes the
 * stored values on, rebuilding the change masks from the stored ones rather than the flags it
 * receives.
 */
package app.poi;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import park.signature.SignatureEvent;

import ui.text.TextResource;

import composables.PoiActionsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.poi2.PoiWaitTime;

import java.util.List;

public final class PoiFastLanesContent implements Function2 {
    public final Modifier $modifier;
    public final boolean $isVisible;
    public final boolean $isSelected;
    public final boolean $isExpanded;
    public final TextResource $statusText;
    public final String $subtitle;
    public final String $poiName;
    public final String $address;
    /**
     * Required list: a null value fails the check in `invoke`. An empty list passes through to
     * `FastLanes` unchanged.
     */
    public final List $fastLanes;
    /**
     * Both wait times are nullable `Integer`s and are passed as-is. No defaulting or unboxing
     * happens here.
     */
    public final Integer $waitTime;
    public final Integer $fastWaitTime;
    public final PoiWaitTime $waitTimeType;
    public final String $fastCategory;
    public final Function0 $onDetailsClick;
    public final Function0 $onNavigateClick;
    public final Function0 $onSuflClick;
    public final boolean $isEnabled;
    public final boolean $isOpen;
    public final SignatureEvent $tracker;
    public final boolean $isBlurVisible;
    /**
     * Change and default masks captured from the original call. `$$default` is forwarded
     * unchanged.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    public PoiFastLanesContent(Modifier modifier, boolean isVisible, boolean isSelected, boolean isExpanded, TextResource statusText, String subtitle, String poiName, String address, List fastLanes, Integer waitTime, Integer fastWaitTime, PoiWaitTime waitTimeType, String fastCategory, Function0 onDetailsClick, Function0 onNavigateClick, Function0 onSuflClick, boolean isEnabled, boolean isOpen, SignatureEvent tracker, boolean isBlurVisible, int changed, int changed1, int defaults) {
        this.$modifier = modifier;
        this.$isVisible = isVisible;
        this.$isSelected = isSelected;
        this.$isExpanded = isExpanded;
        this.$statusText = statusText;
        this.$subtitle = subtitle;
        this.$poiName = poiName;
        this.$address = address;
        this.$fastLanes = fastLanes;
        this.$waitTime = waitTime;
        this.$fastWaitTime = fastWaitTime;
        this.$waitTimeType = waitTimeType;
        this.$fastCategory = fastCategory;
        this.$onDetailsClick = onDetailsClick;
        this.$onNavigateClick = onNavigateClick;
        this.$onSuflClick = onSuflClick;
        this.$isEnabled = isEnabled;
        this.$isOpen = isOpen;
        this.$tracker = tracker;
        this.$isBlurVisible = isBlurVisible;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        String poiName = this.$poiName;
        // `poiName`, `fastLanes` and the three callbacks are checked for null in this order. The
        // first null stops the call before `FastLanes` runs. Every other field may be null and is
        // passed through.
        Intrinsics.checkNotNullParameter(poiName, "$poiName");
        List fastLanes = this.$fastLanes;
        Intrinsics.checkNotNullParameter(fastLanes, "$fastLanes");
        Function0 onDetailsClick = this.$onDetailsClick;
        Intrinsics.checkNotNullParameter(onDetailsClick, "$onDetailsClick");
        Function0 onNavigateClick = this.$onNavigateClick;
        Intrinsics.checkNotNullParameter(onNavigateClick, "$onNavigateClick");
        Function0 onSuflClick = this.$onSuflClick;
        Intrinsics.checkNotNullParameter(onSuflClick, "$onSuflClick");
        // Example: stored `$$changed` 8 becomes 8 | 1 = 9 before `updateChangedFlags`.
        // `$$changed1` is processed without setting that bit.
        PoiActionsKt.FastLanes(this.$modifier, this.$isVisible, this.$isSelected, this.$isExpanded, this.$statusText, this.$subtitle, poiName, this.$address, fastLanes, this.$waitTime, this.$fastWaitTime, this.$waitTimeType, this.$fastCategory, onDetailsClick, onNavigateClick, onSuflClick, this.$isEnabled, this.$isOpen, this.$tracker, this.$isBlurVisible, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
