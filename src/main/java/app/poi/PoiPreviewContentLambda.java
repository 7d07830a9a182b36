/*
 * Replays poiHeader with the seventeen values captured at construction, taking the composer from
 * invoke and reusing the stored changed masks. name, address and the two click callbacks are
 * null-checked before the call. The remaining values, including subtitle, modifier and poi, go
 * through unchecked.
 */
package app.poi;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class PoiPreviewContentLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean isOpen;
    public final String name;
    /**
     * Passed to poiHeader fourth, without a null check.
     */
    public final String subtitle;
    /**
     * Passed fifth, after subtitle, and null-checked under the label $subtitle.
     */
    public final String address;
    public final boolean isFavorite;
    public final String distance;
    public final boolean isSelected;
    public final String waitTime;
    public final boolean isLoading;
    public final kotlin.jvm.functions.Function0 onDetailsClick;
    public final kotlin.jvm.functions.Function0 onNavigateClick;
    /**
     * May be null; forwarded as poiHeader's thirteenth argument.
     */
    public final park.signature.SignatureEvent poi;
    public final boolean hasError;

    /**
     * changedFlags gets bit 0 forced on before updateChangedFlags; changedFlags1 goes through
     * updateChangedFlags without it; changedFlags2 is passed raw.
     */
    public final int changedFlags;

    public final int changedFlags1;
    public final int changedFlags2;

    public PoiPreviewContentLambda(androidx.compose.ui.Modifier modifier, boolean isOpen, String name, String subtitle, String address, boolean isFavorite, String distance, boolean isSelected, String waitTime, boolean isLoading, kotlin.jvm.functions.Function0 onDetailsClick, kotlin.jvm.functions.Function0 onNavigateClick, park.signature.SignatureEvent poi, boolean hasError, int changedFlags, int changedFlags1, int changedFlags2) {
        this.modifier = modifier;
        this.isOpen = isOpen;
        this.name = name;
        this.subtitle = subtitle;
        this.address = address;
        this.isFavorite = isFavorite;
        this.distance = distance;
        this.isSelected = isSelected;
        this.waitTime = waitTime;
        this.isLoading = isLoading;
        this.onDetailsClick = onDetailsClick;
        this.onNavigateClick = onNavigateClick;
        this.poi = poi;
        this.hasError = hasError;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * value must be the Composer; changed is cast to Integer and dropped.
     */
    @Override
    public final Object invoke(Object value, Object changed) {
        androidx.compose.ui.Modifier modifier = this.modifier;
        boolean isOpen = this.isOpen;
        String subtitle = this.subtitle;
        boolean isFavorite = this.isFavorite;
        String distance = this.distance;
        boolean isSelected = this.isSelected;
        String waitTime = this.waitTime;
        boolean isLoading = this.isLoading;
        park.signature.SignatureEvent poi = this.poi;
        boolean hasError = this.hasError;
        int changedFlags2 = this.changedFlags2;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) changed).intValue();
        String name;
        Intrinsics.checkNotNullParameter(name = this.name, "$name");
        String subtitle2;
        // subtitle2 is loaded from address, not subtitle, so both this check and the fifth
        // argument concern address; the $subtitle label refers to that value.
        Intrinsics.checkNotNullParameter(subtitle2 = this.address, "$subtitle");
        kotlin.jvm.functions.Function0 onDetailsClick;
        // The chained assignment makes detailsClick and onDetailsClick the same reference, so the
        // checked callback is the one passed on.
        kotlin.jvm.functions.Function0 detailsClick = onDetailsClick = this.onDetailsClick;
        Intrinsics.checkNotNullParameter(onDetailsClick, "$onDetailsClick");
        kotlin.jvm.functions.Function0 onNavigateClick;
        kotlin.jvm.functions.Function0 navigateClick = onNavigateClick = this.onNavigateClick;
        Intrinsics.checkNotNullParameter(onNavigateClick, "$onNavigateClick");
        // Arguments follow constructor order: poiHeader sees name, then the unchecked subtitle,
        // then address.
        composables.PoiHeaderKt.poiHeader(modifier, isOpen, name, subtitle, subtitle2, isFavorite, distance, isSelected, waitTime, isLoading, detailsClick, navigateClick, poi, hasError, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), changedFlags2);
        return Unit.INSTANCE;
    }
}
