/*
 * Holds one immutable snapshot of the point-of-interest details screen: map and annotation layer,
 * the POI with its wait time, banner and distance texts, walk time, hours, show times, menu, and
 * the favourite, login, visit and location flags. Every field is final, so a change means building
 * a new instance through copy, whose bit mask picks which fields come from the old state and which
 * come from the arguments. equals and hashCode cover all nineteen fields in the same order. This
 * lets a MutableStateFlow holding the state use compareAndSet, and lets it treat an equal new
 * state as no change.
 */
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
public final class PoiDetailsState {
    /**
     * May be null; equals and hashCode treat a null map as a value of its own with hash 0.
     */
    public final Map attractionsMap;
    /**
     * Must be non-null in practice: copy rejects null for it and hashCode calls its hashCode
     * without a null test, although the constructor does not check it.
     */
    public final CoordinateAnnotationLayer attractionsLayer;
    public final PoiWithWaitTime poiWithWaitTime;
    public final RenviDex renviDex;
    public final TextResource banner;
    public final boolean isUserLoggedIn;
    public final boolean isVisitStarted;
    /**
     * A boxed Float, so null stays distinct from zero; a null value hashes as 0.
     */
    public final Float lastPoiVideoSeconds;
    public final TextResource poiDistance;
    /**
     * Compared and hashed as a raw long, but toString shows it through Durations.toDisplayString.
     */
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

    /**
     * The three lists must be non-null and are checked before any field is assigned, so a failing
     * call builds nothing. Every other reference may be null here, the annotation layer included,
     * and all of them are stored by reference.
     */
    public PoiDetailsState(Map attractionsMap, CoordinateAnnotationLayer coordinateAnnotationLayer, PoiWithWaitTime poiWithWaitTime, RenviDex renviDex, TextResource textResource, boolean isUserLoggedIn, boolean isVisitStarted, Float lastPoiVideoSeconds, TextResource poiDistance, long walkTime, List venueOperatingHours, List showTimes, Date date, String menu, boolean isLocationEnabled, boolean isFavourite, List detailItems, boolean hasSuflAvailable, boolean hasMobileOrderingEnabled) {
        Intrinsics.checkNotNullParameter(venueOperatingHours, "venueOperatingHours");
        Intrinsics.checkNotNullParameter(showTimes, "showTimes");
        Intrinsics.checkNotNullParameter(detailItems, "detailItems");
        this.attractionsMap = attractionsMap;
        this.attractionsLayer = coordinateAnnotationLayer;
        this.poiWithWaitTime = poiWithWaitTime;
        this.renviDex = renviDex;
        this.banner = textResource;
        this.isUserLoggedIn = isUserLoggedIn;
        this.isVisitStarted = isVisitStarted;
        this.lastPoiVideoSeconds = lastPoiVideoSeconds;
        this.poiDistance = poiDistance;
        this.walkTime = walkTime;
        this.venueOperatingHours = venueOperatingHours;
        this.showTimes = showTimes;
        this.nextShowTime = date;
        this.menu = menu;
        this.isLocationEnabled = isLocationEnabled;
        this.isFavourite = isFavourite;
        this.detailItems = detailItems;
        this.hasSuflAvailable = hasSuflAvailable;
        this.hasMobileOrderingEnabled = hasMobileOrderingEnabled;
    }

    /**
     * Bit n of mask set means "keep field n of the old state" and clear means "use the argument", for
     * example mask = 16 keeps only the banner. Bit 13 never takes an argument: clearing it always
     * sets menu to null.
     */
    public static PoiDetailsState copy(PoiDetailsState poiDetailsState, Map attractionsMap, CoordinateAnnotationLayer coordinateAnnotationLayer, PoiWithWaitTime poiWithWaitTime, RenviDex renviDex, IdTextResource banner, boolean isUserLoggedIn, boolean isVisitStarted, Float lastPoiVideoSeconds, TextResource poiDistance, long walkTime, List venueOperatingHours, List showTimes, Date nextShowTime, boolean isLocationEnabled, boolean isFavourite, ArrayList detailItems, boolean hasSuflAvailable, boolean hasMobileOrderingEnabled, int mask) {
        // Each field reads one bit of mask, from bit 0 for attractionsMap to bit 18 for
        // hasMobileOrderingEnabled. For example, mask 491519 sets all of bits 0 to 18 except bit
        // 15, so only isFavourite comes from the argument and everything else carries over.
        Map map2 = (mask & 1) != 0 ? poiDetailsState.attractionsMap : attractionsMap;
        CoordinateAnnotationLayer coordinateAnnotationLayer2 = (mask & 2) != 0 ? poiDetailsState.attractionsLayer : coordinateAnnotationLayer;
        PoiWithWaitTime poiWithWaitTime2 = (mask & 4) != 0 ? poiDetailsState.poiWithWaitTime : poiWithWaitTime;
        RenviDex renviDex2 = (mask & 8) != 0 ? poiDetailsState.renviDex : renviDex;
        TextResource textResource2 = (mask & 16) != 0 ? poiDetailsState.banner : banner;
        boolean z7 = (mask & 32) != 0 ? poiDetailsState.isUserLoggedIn : isUserLoggedIn;
        boolean z8 = (mask & 64) != 0 ? poiDetailsState.isVisitStarted : isVisitStarted;
        Float f2 = (mask & 128) != 0 ? poiDetailsState.lastPoiVideoSeconds : lastPoiVideoSeconds;
        TextResource textResource3 = (mask & 256) != 0 ? poiDetailsState.poiDistance : poiDistance;
        long j2 = (mask & 512) != 0 ? poiDetailsState.walkTime : walkTime;
        List list3 = (mask & 1024) != 0 ? poiDetailsState.venueOperatingHours : venueOperatingHours;
        List list4 = (mask & 2048) != 0 ? poiDetailsState.showTimes : showTimes;
        Date date2 = (mask & 4096) != 0 ? poiDetailsState.nextShowTime : nextShowTime;
        String str = (mask & 8192) != 0 ? poiDetailsState.menu : null;
        boolean z9 = (mask & 16384) != 0 ? poiDetailsState.isLocationEnabled : isLocationEnabled;
        boolean z10 = (32768 & mask) != 0 ? poiDetailsState.isFavourite : isFavourite;
        List list5 = (65536 & mask) != 0 ? poiDetailsState.detailItems : detailItems;
        boolean z11 = (131072 & mask) != 0 ? poiDetailsState.hasSuflAvailable : hasSuflAvailable;
        boolean z12 = (mask & 262144) != 0 ? poiDetailsState.hasMobileOrderingEnabled : hasMobileOrderingEnabled;
        // Forces a NullPointerException for a null source state even when the mask takes no field
        // from it.
        poiDetailsState.getClass();
        // The checks run on the merged values, so a null argument passes when its bit keeps the
        // old field and throws only when the bit is clear; the layer is reported under the name
        // attractionsCoordinateAnnotationLayer.
        Intrinsics.checkNotNullParameter(coordinateAnnotationLayer2, "attractionsCoordinateAnnotationLayer");
        Intrinsics.checkNotNullParameter(list3, "venueOperatingHours");
        Intrinsics.checkNotNullParameter(list4, "showTimes");
        Intrinsics.checkNotNullParameter(list5, "detailItems");
        // Returns a fresh instance and leaves the source unchanged; lists that are carried over
        // are shared with the source by reference.
        return new PoiDetailsState(map2, coordinateAnnotationLayer2, poiWithWaitTime2, renviDex2, textResource2, z7, z8, f2, textResource3, j2, list3, list4, date2, str, z9, z10, list5, z11, z12);
    }

    /**
     * True only when a visit has started and location is enabled; if either flag is false, the
     * result is false.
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

    /**
     * Compares all nineteen fields: references through Intrinsics.areEqual, which also counts two
     * nulls as equal, and the booleans and walkTime with !=. The first mismatch in either group
     * returns false.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PoiDetailsState)) {
            return false;
        }
        PoiDetailsState poiDetailsState = (PoiDetailsState) other;
        if (!Intrinsics.areEqual(this.attractionsMap, poiDetailsState.attractionsMap) || !Intrinsics.areEqual(this.attractionsLayer, poiDetailsState.attractionsLayer) || !Intrinsics.areEqual(this.poiWithWaitTime, poiDetailsState.poiWithWaitTime) || !Intrinsics.areEqual(this.renviDex, poiDetailsState.renviDex) || !Intrinsics.areEqual(this.banner, poiDetailsState.banner) || this.isUserLoggedIn != poiDetailsState.isUserLoggedIn || this.isVisitStarted != poiDetailsState.isVisitStarted || !Intrinsics.areEqual(this.lastPoiVideoSeconds, poiDetailsState.lastPoiVideoSeconds) || !Intrinsics.areEqual(this.poiDistance, poiDetailsState.poiDistance)) {
            return false;
        }
        if (this.walkTime != poiDetailsState.walkTime || !Intrinsics.areEqual(this.venueOperatingHours, poiDetailsState.venueOperatingHours) || !Intrinsics.areEqual(this.showTimes, poiDetailsState.showTimes) || !Intrinsics.areEqual(this.nextShowTime, poiDetailsState.nextShowTime) || !Intrinsics.areEqual(this.menu, poiDetailsState.menu) || this.isLocationEnabled != poiDetailsState.isLocationEnabled || this.isFavourite != poiDetailsState.isFavourite || !Intrinsics.areEqual(this.detailItems, poiDetailsState.detailItems) || this.hasSuflAvailable != poiDetailsState.hasSuflAvailable || this.hasMobileOrderingEnabled != poiDetailsState.hasMobileOrderingEnabled) {
            return false;
        }
        return true;
    }

    /**
     * Folds the same nineteen fields in the same order as equals, with multiplier 31 and 0 for
     * null references, so equal states always get equal hashes.
     */
    public final int hashCode() {
        Map map = this.attractionsMap;
        int hashCode = (map == null ? 0 : map.hashCode()) * 31;
        int hashCode2 = (this.attractionsLayer.hashCode() + hashCode) * 31;
        PoiWithWaitTime poiWithWaitTime = this.poiWithWaitTime;
        int hashCode3 = (hashCode2 + (poiWithWaitTime == null ? 0 : poiWithWaitTime.hashCode())) * 31;
        RenviDex renviDex = this.renviDex;
        int hashCode4 = (hashCode3 + (renviDex == null ? 0 : renviDex.hashCode())) * 31;
        TextResource textResource = this.banner;
        int hashCode5 = (hashCode4 + (textResource == null ? 0 : textResource.hashCode())) * 31;
        // The booleans, walkTime and the lists are folded into the running value through
        // HashUtils.hash with the same multiplier 31.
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
        // The last field is added without a final multiply; Boolean.hashCode gives 1231 for true
        // and 1237 for false.
        return Boolean.hashCode(this.hasMobileOrderingEnabled) + combine7;
    }

    public final String toString() {
        // walkTime is formatted first so the text shows a readable duration rather than the raw
        // long.
        String walkTimeText = Durations.toDisplayString(this.walkTime);
        // The last field and the closing parenthesis are appended through HashUtils.appendField
        // rather than through the builder chain.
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
