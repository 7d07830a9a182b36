/*
 * Replays a `PoiPreviewHeader` call as a `Function2` taking a `Composer` and a flags value. It
 * uses the name, subtitle, visibility flag, address, date and tracker captured at construction,
 * with the stored `$$changed` mask rebuilt for the call.
 */
package app.poi;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import park.signature.SignatureEvent;

import composables.MainScreensKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import java.util.Date;

public final class PoiTimeContent implements Function2 {
    public final String $address;
    public final Date $date;
    public final boolean $isVisible;
    public final String $poiName;
    public final String $subtitle;
    public final SignatureEvent $tracker;
    /**
     * Change mask from the original call. It is forwarded with its lowest bit set.
     */
    public final int $$changed;

    public PoiTimeContent(String poiName, String subtitle, boolean isVisible, String address, Date date, SignatureEvent tracker, int changed) {
        this.$poiName = poiName;
        this.$subtitle = subtitle;
        this.$isVisible = isVisible;
        this.$address = address;
        this.$date = date;
        this.$tracker = tracker;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        String poiName = this.$poiName;
        // Only `poiName` is checked. Subtitle, address, date and tracker pass through and may be
        // null.
        Intrinsics.checkNotNullParameter(poiName, "$poiName");
        // Example: stored `$$changed` 6 becomes 6 | 1 = 7 before `updateChangedFlags`.
        MainScreensKt.PoiPreviewHeader(poiName, this.$subtitle, this.$isVisible, this.$address, this.$date, this.$tracker, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
