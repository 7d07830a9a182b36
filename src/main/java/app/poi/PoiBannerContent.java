/*
 * Replays a `PoiPreviewCard` call as a `Function2` taking a `Composer` and a flags value. The card
 * arguments and the change and default masks are captured at construction. The flags received at
 * call time are cast to `Integer` but not passed on; the stored masks are used instead.
 */
package app.poi;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import park.signature.SignatureEvent;

import composables.MainScreensKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.Date;

public final class PoiBannerContent implements Function2 {
    public final String $address;
    public final Date $date;
    public final Modifier $modifier;
    public final boolean $isVisited;
    public final String $poiName;
    public final String $subtitle;
    public final Function0 $onDetailsClick;
    public final Function0 $onNavigateClick;
    public final SignatureEvent $tracker;
    /**
     * Bit masks captured from the original call. They are forwarded unchanged, except that
     * `$$changed` gets its lowest bit set first.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final String $imageUrl;
    public final boolean $isBlurVisible;
    public final boolean $isEnabled;

    public PoiBannerContent(Modifier modifier, boolean isVisited, String poiName, String subtitle, String address, String imageUrl, Function0 onDetailsClick, Function0 onNavigateClick, Date date, boolean isBlurVisible, SignatureEvent tracker, boolean isEnabled, int changed, int changed1, int defaults) {
        this.$modifier = modifier;
        this.$isVisited = isVisited;
        this.$poiName = poiName;
        this.$subtitle = subtitle;
        this.$address = address;
        this.$imageUrl = imageUrl;
        this.$onDetailsClick = onDetailsClick;
        this.$onNavigateClick = onNavigateClick;
        this.$date = date;
        this.$isBlurVisible = isBlurVisible;
        this.$tracker = tracker;
        this.$isEnabled = isEnabled;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        String poiName = this.$poiName;
        // Only `poiName` and the two click callbacks are checked for null; a null here throws
        // before `PoiPreviewCard` runs. The other references pass through as they are and may be
        // null.
        Intrinsics.checkNotNullParameter(poiName, "$poiName");
        Function0 onDetailsClick = this.$onDetailsClick;
        Intrinsics.checkNotNullParameter(onDetailsClick, "$onDetailsClick");
        Function0 onNavigateClick = this.$onNavigateClick;
        Intrinsics.checkNotNullParameter(onNavigateClick, "$onNavigateClick");
        // Example: stored `$$changed` 4 becomes 4 | 1 = 5 before `updateChangedFlags` processes
        // it. `$$changed1` is processed without that bit.
        MainScreensKt.PoiPreviewCard(this.$modifier, this.$isVisited, poiName, this.$subtitle, this.$address, this.$imageUrl, onDetailsClick, onNavigateClick, this.$date, this.$isBlurVisible, this.$tracker, this.$isEnabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
