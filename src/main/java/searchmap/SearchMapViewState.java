/*
 * Immutable snapshot of what the search map screen shows: the map and its annotation layer, the
 * POI list and selection, locations, visit and cart status, banner text and flags such as
 * triggerRequestPermissions. Nothing mutates it. copy builds a new instance and takes each field
 * either from the old state or from an argument, according to a bit mask. equals and hashCode
 * cover every stored field except isCheckoutAvailable, which the constructor derives from two
 * others.
 */
package searchmap;

import android.location.Location;

import kotlin.jvm.internal.Intrinsics;

import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer;
import com.pelvirel.maplayr.model.map.Map;

import app.coroutine.DistanceUnit;

import feature.flags.FeatureFlag;

import java.util.ArrayList;
import java.util.List;

import app.poi2.PoiLocation;
import app.poi2.PoiWithWaitTime;

import ui.text.IdTextResource;
import ui.text.TextResource;

import venue.status.RenviDex;

public final class SearchMapViewState {
    public final Map attractionsMap;
    public final CoordinateAnnotationLayer attractionsCoordinateAnnotationLayer;
    public final TextResource banner;
    public final DistanceUnit distanceUnit;
    /**
     * Derived rather than passed in, and true only when a visit has started and the cart is not
     * empty.
     */
    public final boolean isCheckoutAvailable;
    public final boolean isLocationEnabled;
    public final boolean isPoiPreviewShown;
    public final boolean isShoppingCartEmpty;
    public final boolean isUserLoggedIn;
    public final boolean isVisitStarted;
    public final Location currentLocation;
    public final Location userLocation;
    public final PoiLocation navigateToPoiLocation;
    public final List poisList;
    /**
     * May be null; code that acts on the selection reads its poi directly, so it has to be set
     * first.
     */
    public final PoiWithWaitTime selectedPoi;
    public final RenviDex selectedPoiRenviDex;
    public final boolean triggerRequestPermissions;
    public final List suflProducts;

    /**
     * Only poisList, distanceUnit and suflProducts are checked for null here; every other
     * reference is stored as given.
     */
    public SearchMapViewState(Map attractionsMap, CoordinateAnnotationLayer coordinateAnnotationLayer, List<PoiWithWaitTime> poisList, boolean isUserLoggedIn, DistanceUnit distanceUnit, boolean isPoiPreviewShown, PoiWithWaitTime poiWithWaitTime, RenviDex renviDex, TextResource textResource, boolean isVisitStarted, boolean isShoppingCartEmpty, Location currentLocation, Location userLocation, PoiLocation poiLocation, boolean triggerRequestPermissions, boolean isLocationEnabled, List<? extends Object> suflProducts) {
        Intrinsics.checkNotNullParameter(poisList, "poisList");
        Intrinsics.checkNotNullParameter(distanceUnit, "distanceUnit");
        Intrinsics.checkNotNullParameter(suflProducts, "suflProducts");
        this.attractionsMap = attractionsMap;
        this.attractionsCoordinateAnnotationLayer = coordinateAnnotationLayer;
        this.poisList = poisList;
        this.isUserLoggedIn = isUserLoggedIn;
        this.distanceUnit = distanceUnit;
        this.isPoiPreviewShown = isPoiPreviewShown;
        this.selectedPoi = poiWithWaitTime;
        this.selectedPoiRenviDex = renviDex;
        this.banner = textResource;
        this.isVisitStarted = isVisitStarted;
        this.isShoppingCartEmpty = isShoppingCartEmpty;
        this.currentLocation = currentLocation;
        this.userLocation = userLocation;
        this.navigateToPoiLocation = poiLocation;
        this.triggerRequestPermissions = triggerRequestPermissions;
        this.isLocationEnabled = isLocationEnabled;
        this.suflProducts = suflProducts;
        // For example, isVisitStarted true with isShoppingCartEmpty false gives true; an empty
        // cart or a visit that has not started gives false.
        this.isCheckoutAvailable = isVisitStarted && !isShoppingCartEmpty;
    }

    /**
     * Each bit in mask keeps the old field; a clear bit takes the argument. Bit 32 keeps
     * isPoiPreviewShown or sets it false, bit 128 keeps selectedPoiRenviDex or clears it, and
     * bit 65536 keeps suflProducts or fails on null.
     */
    public static SearchMapViewState copy(SearchMapViewState searchMapViewState, Map map, CoordinateAnnotationLayer coordinateAnnotationLayer, ArrayList arrayList, boolean isUserLoggedIn, DistanceUnit distanceUnit, PoiWithWaitTime poiWithWaitTime, IdTextResource idTextResource, boolean isVisitStarted, boolean isShoppingCartEmpty, Location location, Location location2, PoiLocation poiLocation, boolean triggerRequestPermissions, boolean isLocationEnabled, int mask) {
        // Bits follow constructor order, from 1 for attractionsMap up to 65536 for suflProducts,
        // so 131071 keeps every field. Clearing only 4, as in 131067, swaps in just the given
        // list.
        Map map2 = (mask & 1) != 0 ? searchMapViewState.attractionsMap : map;
        CoordinateAnnotationLayer coordinateAnnotationLayer2 = (mask & 2) != 0 ? searchMapViewState.attractionsCoordinateAnnotationLayer : coordinateAnnotationLayer;
        List list = (mask & 4) != 0 ? searchMapViewState.poisList : arrayList;
        boolean z6 = (mask & 8) != 0 ? searchMapViewState.isUserLoggedIn : isUserLoggedIn;
        DistanceUnit distanceUnit2 = (mask & 16) != 0 ? searchMapViewState.distanceUnit : distanceUnit;
        boolean z7 = (mask & 32) != 0 ? searchMapViewState.isPoiPreviewShown : false;
        PoiWithWaitTime poiWithWaitTime2 = (mask & 64) != 0 ? searchMapViewState.selectedPoi : poiWithWaitTime;
        RenviDex renviDex = (mask & 128) != 0 ? searchMapViewState.selectedPoiRenviDex : null;
        TextResource textResource = (mask & 256) != 0 ? searchMapViewState.banner : idTextResource;
        boolean z8 = (mask & 512) != 0 ? searchMapViewState.isVisitStarted : isVisitStarted;
        boolean z9 = (mask & 1024) != 0 ? searchMapViewState.isShoppingCartEmpty : isShoppingCartEmpty;
        Location location3 = (mask & 2048) != 0 ? searchMapViewState.currentLocation : location;
        Location location4 = (mask & 4096) != 0 ? searchMapViewState.userLocation : location2;
        PoiLocation poiLocation2 = (mask & 8192) != 0 ? searchMapViewState.navigateToPoiLocation : poiLocation;
        boolean z10 = (mask & 16384) != 0 ? searchMapViewState.triggerRequestPermissions : triggerRequestPermissions;
        boolean z11 = (mask & 32768) != 0 ? searchMapViewState.isLocationEnabled : isLocationEnabled;
        List list2 = (mask & 65536) != 0 ? searchMapViewState.suflProducts : null;
        searchMapViewState.getClass();
        // The checks run on the chosen values, so a clear bit paired with a null argument for the
        // layer, the list or the distance unit throws here instead of building a state.
        Intrinsics.checkNotNullParameter(coordinateAnnotationLayer2, "attractionsCoordinateAnnotationLayer");
        Intrinsics.checkNotNullParameter(list, "poisList");
        Intrinsics.checkNotNullParameter(distanceUnit2, "distanceUnit");
        Intrinsics.checkNotNullParameter(list2, "suflProducts");
        return new SearchMapViewState(map2, coordinateAnnotationLayer2, list, z6, distanceUnit2, z7, poiWithWaitTime2, renviDex, textResource, z8, z9, location3, location4, poiLocation2, z10, z11, list2);
    }

    /**
     * True only when isVisitStarted and isLocationEnabled both hold; every other combination
     * returns false.
     */
    public final boolean isForceLocationAllowed() {
        if (this.isVisitStarted && this.isLocationEnabled) {
            return true;
        }
        FeatureFlag featureFlag = FeatureFlag.FORCE_LOCATION;
        Intrinsics.checkNotNullParameter(featureFlag, "feature");
        return false;
    }

    /**
     * Compares the stored fields one by one in constructor order. Nullable references go through
     * areEqual, and distanceUnit is compared by reference. isCheckoutAvailable is skipped because
     * it follows from isVisitStarted and isShoppingCartEmpty, which are both compared.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchMapViewState)) {
            return false;
        }
        SearchMapViewState searchMapViewState = (SearchMapViewState) other;
        if (!Intrinsics.areEqual(this.attractionsMap, searchMapViewState.attractionsMap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attractionsCoordinateAnnotationLayer, searchMapViewState.attractionsCoordinateAnnotationLayer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.poisList, searchMapViewState.poisList)) {
            return false;
        }
        if (this.isUserLoggedIn != searchMapViewState.isUserLoggedIn) {
            return false;
        }
        if (this.distanceUnit != searchMapViewState.distanceUnit) {
            return false;
        }
        if (this.isPoiPreviewShown != searchMapViewState.isPoiPreviewShown) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedPoi, searchMapViewState.selectedPoi)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedPoiRenviDex, searchMapViewState.selectedPoiRenviDex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.banner, searchMapViewState.banner)) {
            return false;
        }
        if (this.isVisitStarted != searchMapViewState.isVisitStarted) {
            return false;
        }
        if (this.isShoppingCartEmpty != searchMapViewState.isShoppingCartEmpty) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentLocation, searchMapViewState.currentLocation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userLocation, searchMapViewState.userLocation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.navigateToPoiLocation, searchMapViewState.navigateToPoiLocation)) {
            return false;
        }
        if (this.triggerRequestPermissions != searchMapViewState.triggerRequestPermissions) {
            return false;
        }
        if (this.isLocationEnabled != searchMapViewState.isLocationEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.suflProducts, searchMapViewState.suflProducts)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the same fields as equals, in the same order, into a running value multiplied by 31,
     * so equal states hash alike. Nullable fields add 0 when null. The coordinate layer, poisList,
     * distanceUnit and suflProducts are dereferenced directly and must be non-null.
     */
    public final int hashCode() {
        Map attractionsMap = this.attractionsMap;
        int i = 0;
        // attractionsMap seeds the chain, and the layer, poisList, isUserLoggedIn and distanceUnit
        // are then added in turn.
        int hashCode = (this.distanceUnit.hashCode() + strings.HashUtils.hash(this.isUserLoggedIn, strings.HashUtils.hash(this.poisList, (this.attractionsCoordinateAnnotationLayer.hashCode() + ((attractionsMap == null ? 0 : attractionsMap.hashCode()) * 31)) * 31, 31), 31)) * 31;
        int hash = strings.HashUtils.hash(this.isPoiPreviewShown, hashCode, 31);
        PoiWithWaitTime poiWithWaitTime = this.selectedPoi;
        int hashCode2 = (hash + (poiWithWaitTime == null ? 0 : poiWithWaitTime.hashCode())) * 31;
        RenviDex renviDex = this.selectedPoiRenviDex;
        int hashCode3 = (hashCode2 + (renviDex == null ? 0 : renviDex.hashCode())) * 31;
        TextResource textResource = this.banner;
        int hash2 = strings.HashUtils.hash(this.isShoppingCartEmpty, strings.HashUtils.hash(this.isVisitStarted, (hashCode3 + (textResource == null ? 0 : textResource.hashCode())) * 31, 31), 31);
        Location location = this.currentLocation;
        int hashCode4 = (hash2 + (location == null ? 0 : location.hashCode())) * 31;
        Location location2 = this.userLocation;
        int hashCode5 = (hashCode4 + (location2 == null ? 0 : location2.hashCode())) * 31;
        PoiLocation poiLocation = this.navigateToPoiLocation;
        if (poiLocation != null) {
            i = poiLocation.hashCode();
        }
        // suflProducts is added last, with no final multiply, which closes the chain.
        return this.suflProducts.hashCode() + strings.HashUtils.hash(this.isLocationEnabled, strings.HashUtils.hash(this.triggerRequestPermissions, (hashCode5 + i) * 31, 31), 31);
    }

    /**
     * Lists the fields in constructor order and leaves out the derived isCheckoutAvailable.
     */
    public final String toString() {
        StringBuilder m = new StringBuilder("SearchMapViewState(attractionsMap=");
        m.append(this.attractionsMap);
        m.append(", attractionsCoordinateAnnotationLayer=");
        m.append(this.attractionsCoordinateAnnotationLayer);
        m.append(", poisList=");
        m.append(this.poisList);
        m.append(", isUserLoggedIn=");
        m.append(this.isUserLoggedIn);
        m.append(", distanceUnit=");
        m.append(this.distanceUnit);
        m.append(", isPoiPreviewShown=");
        m.append(this.isPoiPreviewShown);
        m.append(", selectedPoi=");
        m.append(this.selectedPoi);
        m.append(", selectedPoiRenviDex=");
        m.append(this.selectedPoiRenviDex);
        m.append(", banner=");
        m.append(this.banner);
        m.append(", isVisitStarted=");
        m.append(this.isVisitStarted);
        m.append(", isShoppingCartEmpty=");
        m.append(this.isShoppingCartEmpty);
        m.append(", currentLocation=");
        m.append(this.currentLocation);
        m.append(", userLocation=");
        m.append(this.userLocation);
        m.append(", navigateToPoiLocation=");
        m.append(this.navigateToPoiLocation);
        m.append(", triggerRequestPermissions=");
        m.append(this.triggerRequestPermissions);
        m.append(", isLocationEnabled=");
        m.append(this.isLocationEnabled);
        m.append(", suflProducts=");
        return strings.HashUtils.appendField(m, this.suflProducts, ")");
    }
}
