package app.ui.event;

import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer;
import com.pelvirel.maplayr.model.map.Map;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.poi2.PoiWithWaitTime;
import venue.status.RenviDex;
import ui.text.TextResource;
import ui.text.IdTextResource;

import kotlin.jvm.internal.Intrinsics;
import feature.flags.FeatureFlag;
import time.Durations;
/**
 * Immutable state of the POI details screen; a change is made by building a new instance with
 * copy, so equals and hashCode must cover every field.
 */
public final class PoiDetailsState {
    public final Map attractionsMap;
    public final CoordinateAnnotationLayer attractionsLayer;
    public final PoiWithWaitTime poiWithWaitTime;
    public final RenviDex renviDex;
    public final TextResource banner;
    public final boolean isUserLoggedIn;
    public final boolean isVisitStarted;
    public final Float lastPoiVideoSeconds;
    public final TextResource poiDistance;
    public final long walkTime;
    public final List venueOperatingHours;
    public final List showTimes;
    public final Date nextShowTime;
    public final String menu;
    public final boolean isLocationEnabled;
    public final boolean isFavourite;
    public final List detailItems;
    public final boolean hasSuflAvailable;
    public final boolean hasMobileOrderingEnabled;

    public PoiDetailsState(Map map, CoordinateAnnotationLayer coordinateAnnotationLayer, PoiWithWaitTime poiWithWaitTime, RenviDex renviDex, TextResource textResource, boolean z, boolean z2, Float f, TextResource textResource2, long j, List list, List list2, Date date, String str, boolean z3, boolean z4, List detailItems, boolean z5, boolean z6) {
        // Only the three lists are checked for null here; the other object fields may be null.
        Intrinsics.checkNotNullParameter(list, "venueOperatingHours");
        Intrinsics.checkNotNullParameter(list2, "showTimes");
        Intrinsics.checkNotNullParameter(detailItems, "detailItems");
        this.attractionsMap = map;
        this.attractionsLayer = coordinateAnnotationLayer;
        this.poiWithWaitTime = poiWithWaitTime;
        this.renviDex = renviDex;
        this.banner = textResource;
        this.isUserLoggedIn = z;
        this.isVisitStarted = z2;
        this.lastPoiVideoSeconds = f;
        this.poiDistance = textResource2;
        this.walkTime = j;
        this.venueOperatingHours = list;
        this.showTimes = list2;
        this.nextShowTime = date;
        this.menu = str;
        this.isLocationEnabled = z3;
        this.isFavourite = z4;
        this.detailItems = detailItems;
        this.hasSuflAvailable = z5;
        this.hasMobileOrderingEnabled = z6;
    }

    /**
     * Bit n of i set means "keep field n of the old state" and clear means "use the argument", for
     * example i = 16 keeps only the banner. Bit 13 never takes an argument: clearing it always
     * sets menu to null.
     */
    public static PoiDetailsState copy(PoiDetailsState poiDetailsState, Map map, CoordinateAnnotationLayer coordinateAnnotationLayer, PoiWithWaitTime poiWithWaitTime, RenviDex renviDex, IdTextResource idTextResource, boolean z, boolean z2, Float f, TextResource textResource, long j, List list, List list2, Date date, boolean z3, boolean z4, ArrayList arrayList, boolean z5, boolean z6, int i) {
        Map map2 = (i & 1) != 0 ? poiDetailsState.attractionsMap : map;
        CoordinateAnnotationLayer coordinateAnnotationLayer2 = (i & 2) != 0 ? poiDetailsState.attractionsLayer : coordinateAnnotationLayer;
        PoiWithWaitTime poiWithWaitTime2 = (i & 4) != 0 ? poiDetailsState.poiWithWaitTime : poiWithWaitTime;
        RenviDex renviDex2 = (i & 8) != 0 ? poiDetailsState.renviDex : renviDex;
        TextResource textResource2 = (i & 16) != 0 ? poiDetailsState.banner : idTextResource;
        boolean z7 = (i & 32) != 0 ? poiDetailsState.isUserLoggedIn : z;
        boolean z8 = (i & 64) != 0 ? poiDetailsState.isVisitStarted : z2;
        Float f2 = (i & 128) != 0 ? poiDetailsState.lastPoiVideoSeconds : f;
        TextResource textResource3 = (i & 256) != 0 ? poiDetailsState.poiDistance : textResource;
        long j2 = (i & 512) != 0 ? poiDetailsState.walkTime : j;
        List list3 = (i & 1024) != 0 ? poiDetailsState.venueOperatingHours : list;
        List list4 = (i & 2048) != 0 ? poiDetailsState.showTimes : list2;
        Date date2 = (i & 4096) != 0 ? poiDetailsState.nextShowTime : date;
        String str = (i & 8192) != 0 ? poiDetailsState.menu : null;
        boolean z9 = (i & 16384) != 0 ? poiDetailsState.isLocationEnabled : z3;
        boolean z10 = (32768 & i) != 0 ? poiDetailsState.isFavourite : z4;
        List list5 = (65536 & i) != 0 ? poiDetailsState.detailItems : arrayList;
        boolean z11 = (131072 & i) != 0 ? poiDetailsState.hasSuflAvailable : z5;
        boolean z12 = (i & 262144) != 0 ? poiDetailsState.hasMobileOrderingEnabled : z6;
        poiDetailsState.getClass();
        // The layer must be non-null after merging even though the constructor itself does not
        // check it.
        Intrinsics.checkNotNullParameter(coordinateAnnotationLayer2, "attractionsCoordinateAnnotationLayer");
        Intrinsics.checkNotNullParameter(list3, "venueOperatingHours");
        Intrinsics.checkNotNullParameter(list4, "showTimes");
        Intrinsics.checkNotNullParameter(list5, "detailItems");
        return new PoiDetailsState(map2, coordinateAnnotationLayer2, poiWithWaitTime2, renviDex2, textResource2, z7, z8, f2, textResource3, j2, list3, list4, date2, str, z9, z10, list5, z11, z12);
    }

    /**
     * True only when the visit has started and location is enabled; the FORCE_LOCATION flag is
     * checked for null but plays no part in the result.
     */
    public final boolean isLocationFeatureEnabled() {
        boolean z;
        if (this.isVisitStarted && this.isLocationEnabled) {
            z = true;
        } else {
            Intrinsics.checkNotNullParameter(FeatureFlag.FORCE_LOCATION, "feature");
            z = false;
        }
        return z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PoiDetailsState)) {
            return false;
        }
        PoiDetailsState poiDetailsState = (PoiDetailsState) obj;
        if (!Intrinsics.areEqual(this.attractionsMap, poiDetailsState.attractionsMap) || !Intrinsics.areEqual(this.attractionsLayer, poiDetailsState.attractionsLayer) || !Intrinsics.areEqual(this.poiWithWaitTime, poiDetailsState.poiWithWaitTime) || !Intrinsics.areEqual(this.renviDex, poiDetailsState.renviDex) || !Intrinsics.areEqual(this.banner, poiDetailsState.banner) || this.isUserLoggedIn != poiDetailsState.isUserLoggedIn || this.isVisitStarted != poiDetailsState.isVisitStarted || !Intrinsics.areEqual(this.lastPoiVideoSeconds, poiDetailsState.lastPoiVideoSeconds) || !Intrinsics.areEqual(this.poiDistance, poiDetailsState.poiDistance)) {
            return false;
        }
        if (this.walkTime != poiDetailsState.walkTime || !Intrinsics.areEqual(this.venueOperatingHours, poiDetailsState.venueOperatingHours) || !Intrinsics.areEqual(this.showTimes, poiDetailsState.showTimes) || !Intrinsics.areEqual(this.nextShowTime, poiDetailsState.nextShowTime) || !Intrinsics.areEqual(this.menu, poiDetailsState.menu) || this.isLocationEnabled != poiDetailsState.isLocationEnabled || this.isFavourite != poiDetailsState.isFavourite || !Intrinsics.areEqual(this.detailItems, poiDetailsState.detailItems) || this.hasSuflAvailable != poiDetailsState.hasSuflAvailable || this.hasMobileOrderingEnabled != poiDetailsState.hasMobileOrderingEnabled) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Map map = this.attractionsMap;
        // Standard 31-based field-by-field hash in field order, with null counted as 0, so it
        // stays consistent with equals.
        int hashCode = (map == null ? 0 : map.hashCode()) * 31;
        int hashCode2 = (this.attractionsLayer.hashCode() + hashCode) * 31;
        PoiWithWaitTime poiWithWaitTime = this.poiWithWaitTime;
        int hashCode3 = (hashCode2 + (poiWithWaitTime == null ? 0 : poiWithWaitTime.hashCode())) * 31;
        RenviDex renviDex = this.renviDex;
        int hashCode4 = (hashCode3 + (renviDex == null ? 0 : renviDex.hashCode())) * 31;
        TextResource textResource = this.banner;
        int hashCode5 = (hashCode4 + (textResource == null ? 0 : textResource.hashCode())) * 31;
        int hashCode6 = strings.HashUtils.hash(this.isUserLoggedIn, hashCode5, 31);
        int hashCode7 = strings.HashUtils.hash(this.isVisitStarted, hashCode6, 31);
        Float f = this.lastPoiVideoSeconds;
        int hashCode8 = (hashCode7 + (f == null ? 0 : f.hashCode())) * 31;
        TextResource textResource2 = this.poiDistance;
        int hashCode9 = (hashCode8 + (textResource2 == null ? 0 : textResource2.hashCode())) * 31;
        int combine = strings.HashUtils.hash(this.walkTime, hashCode9, 31);
        int combine2 = strings.HashUtils.hash(this.venueOperatingHours, combine, 31);
        int combine3 = strings.HashUtils.hash(this.showTimes, combine2, 31);
        Date date = this.nextShowTime;
        int hashCode10 = (combine3 + (date == null ? 0 : date.hashCode())) * 31;
        String str = this.menu;
        int hashCode11 = (hashCode10 + (str != null ? str.hashCode() : 0)) * 31;
        int combine4 = strings.HashUtils.hash(this.isLocationEnabled, hashCode11, 31);
        int combine5 = strings.HashUtils.hash(this.isFavourite, combine4, 31);
        int combine6 = strings.HashUtils.hash(this.detailItems, combine5, 31);
        int combine7 = strings.HashUtils.hash(this.hasSuflAvailable, combine6, 31);
        // The last field is added without a final multiply by 31, so the order of fields still
        // matters but the result differs from folding all fields the same way.
        return Boolean.hashCode(this.hasMobileOrderingEnabled) + combine7;
    }

    public final String toString() {
        // walkTime appears in text through the formatter rather than as the raw long.
        String walkTimeText = Durations.toDisplayString(this.walkTime);
        return strings.HashUtils.appendField(new StringBuilder("PoiDetailsState(attractionsMap=").append(this.attractionsMap)
                .append(", attractionsCoordinateAnnotationLayer=").append(this.attractionsLayer).append(", poiWithWaitTime=").append(this.poiWithWaitTime)
                .append(", renviDex=").append(this.renviDex).append(", banner=").append(this.banner).append(", isUserLoggedIn=").append(this.isUserLoggedIn)
                .append(", isVisitStarted=").append(this.isVisitStarted).append(", lastPoiVideoSeconds=").append(this.lastPoiVideoSeconds)
                .append(", poiDistance=").append(this.poiDistance).append(", walkTime=").append(walkTimeText).append(", venueOperatingHours=")
                .append(this.venueOperatingHours).append(", showTimes=").append(this.showTimes).append(", nextShowTime=").append(this.nextShowTime).append(", menu=")
                .append(this.menu).append(", isLocationEnabled=").append(this.isLocationEnabled).append(", isFavourite=").append(this.isFavourite)
                .append(", detailItems=").append(this.detailItems).append(", hasSuflAvailable=").append(this.hasSuflAvailable)
                .append(", hasMobileOrderingEnabled="), this.hasMobileOrderingEnabled, ")");
    }
}
