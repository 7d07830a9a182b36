/*
 * Re-runs one of two POI card composables with the arguments captured at construction: kind 0
 * calls PoiCardsKt.poiMenuCard and kind 1 calls StateHolders.poiPreviewContent. Each constructor
 * fixes kind and fills a shared set of fields, several typed Object, that hold different things
 * per kind, so invoke casts them back according to kind. Before calling, invoke null-checks the
 * required references and replays the stored changed masks with bit 0 set on the first, passing
 * defaultFlags unchanged.
 */
package app.poi;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import columns.PoiPreviewScope;

import kotlin.jvm.functions.Function0;

import app.coroutine.DistanceUnit;

import poiviews.PoiCardsKt;
import poiviews.StateHolders;

import park.signature.SignatureEvent;

import ui.text.TextResource;

import androidx.compose.ui.Modifier;

import venues.VenueStatus;

import app.poi2.PoiWithWaitTime;

public final class PoiCardLambda implements kotlin.jvm.functions.Function2 {
    /**
     * 0 is set by the poiMenuCard constructor and 1 by the poiPreviewContent one; invoke treats
     * every value other than 0 as kind 1.
     */
    public final int kind;
    /**
     * Kind 0 stores the poiName String here; kind 1 stores the PoiPreviewScope receiver.
     */
    public final Object poi;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Kind 0 stores the subtitle String here; kind 1 stores a VenueStatus.
     */
    public final Object distanceUnit;
    /**
     * The same TextResource in both kinds: passed third to poiMenuCard and eighth to
     * poiPreviewContent.
     */
    public final TextResource poiWithWaitTime;

    public final boolean isSelected;

    /**
     * Kind 0 stores the waitTime String here; kind 1 stores the PoiWithWaitTime.
     */
    public final Object waitTime;
    public final boolean isOpen;

    /**
     * Kind 0 stores the distance String here; kind 1 stores the DistanceUnit.
     */
    public final Object viewMenu;
    public final Function0 onNavigateToPoiClick;
    public final Function0 onDetailsClick;

    public final Function0 onSuflClick;
    public final boolean isLoading;

    /**
     * Kind 0 stores the SignatureEvent given as viewMenu here; kind 1 stores the onViewMenuClick
     * Function0.
     */
    public final Object onViewMenuClick;
    public final boolean hasError;
    /**
     * The caller's changed bitmasks, replayed through updateChangedFlags on each invoke.
     */
    public final int changedFlags;

    public final int changedFlags1;
    /**
     * Passed through unchanged as the last argument in both kinds.
     */
    public final int defaultFlags;

    /**
     * Kind 0 constructor. Parameters are not stored under matching names: subtitle goes to
     * distanceUnit, distance to viewMenu and viewMenu to onViewMenuClick. The kind-0 branch of
     * invoke reads them back through exactly this mapping.
     */
    public PoiCardLambda(Modifier modifier, boolean enabled, TextResource poiWithWaitTime, String poiName, String waitTime, String subtitle, boolean isSelected, String distance, Function0 onNavigateToPoiClick, Function0 onDetailsClick, boolean isOpen, boolean isLoading, Function0 onSuflClick, SignatureEvent viewMenu, boolean hasError, int changedFlags, int changedFlags1, int defaultFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.poiWithWaitTime = poiWithWaitTime;
        this.poi = poiName;
        this.waitTime = waitTime;
        this.distanceUnit = subtitle;
        this.isSelected = isSelected;
        this.viewMenu = distance;
        this.onNavigateToPoiClick = onNavigateToPoiClick;
        this.onDetailsClick = onDetailsClick;
        this.isOpen = isOpen;
        this.isLoading = isLoading;
        this.onSuflClick = onSuflClick;
        this.onViewMenuClick = viewMenu;
        this.hasError = hasError;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 1 constructor: the scope, the POI with wait time, the venue status and the distance
     * unit land in poi, waitTime, distanceUnit and viewMenu, while onViewMenuClick holds the real
     * callback.
     */
    public PoiCardLambda(PoiPreviewScope poiPreviewScope, Modifier modifier, boolean enabled, boolean isSelected, boolean isOpen, PoiWithWaitTime waitTime, VenueStatus distanceUnit, TextResource poiWithWaitTime, DistanceUnit viewMenu, Function0 onNavigateToPoiClick, Function0 onDetailsClick, Function0 onSuflClick, boolean isLoading, Function0 onViewMenuClick, boolean hasError, int changedFlags, int changedFlags1, int defaultFlags) {
        this.kind = 1;
        this.poi = poiPreviewScope;
        this.modifier = modifier;
        this.enabled = enabled;
        this.isSelected = isSelected;
        this.isOpen = isOpen;
        this.waitTime = waitTime;
        this.distanceUnit = distanceUnit;
        this.poiWithWaitTime = poiWithWaitTime;
        this.viewMenu = viewMenu;
        this.onNavigateToPoiClick = onNavigateToPoiClick;
        this.onDetailsClick = onDetailsClick;
        this.onSuflClick = onSuflClick;
        this.isLoading = isLoading;
        this.onViewMenuClick = onViewMenuClick;
        this.hasError = hasError;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    /**
     * value must be the Composer and changed an Integer, or a cast fails. The changed number
     * itself is ignored in favour of the stored masks.
     */
    @Override
    public final Object invoke(Object value, Object changed) {
        Unit unit = Unit.INSTANCE;
        Object viewMenu = this.viewMenu;
        int kind = this.kind;
        int changedFlags1 = this.changedFlags1;
        int changedFlags = this.changedFlags;
        Function0 onSuflClick = this.onSuflClick;
        Function0 onDetailsClick = this.onDetailsClick;
        Function0 onNavigateToPoiClick = this.onNavigateToPoiClick;
        Object onViewMenuClick = this.onViewMenuClick;
        Object distanceUnit = this.distanceUnit;
        Object waitTime = this.waitTime;
        Object poi = this.poi;

        // Only 0 is matched; every other kind falls out of the switch to the poiPreviewContent
        // path.
        switch (kind) {
            case 0:
                Modifier modifier = this.modifier;
                boolean enabled = this.enabled;
                // The Object fields are cast back to the kind-0 types here. The casts hold because
                // only the kind-0 constructor sets kind to 0.
                String poiName = (String) poi;
                boolean hasError = this.hasError;
                int defaultFlags = this.defaultFlags;
                String subtitle = (String) distanceUnit;
                boolean isSelected = this.isSelected;
                TextResource poiWithWaitTime = this.poiWithWaitTime;
                boolean isLoading = this.isLoading;
                String distance = (String) viewMenu;
                boolean isOpen = this.isOpen;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
                ((Integer) changed).intValue();
                String wt = (String) waitTime;
                // Four references are checked before the call: the waitTime string and the three
                // Function0 callbacks. A null one fails here rather than inside poiMenuCard.
                Intrinsics.checkNotNullParameter(wt, "$poiName");
                Intrinsics.checkNotNullParameter(onNavigateToPoiClick, "$onDetailsClick");
                Intrinsics.checkNotNullParameter(onDetailsClick, "$onNavigateClick");
                Intrinsics.checkNotNullParameter(onSuflClick, "$onViewMenuClick");
                // poiName from poi goes fourth and wt fifth. changedFlags | 1 sets bit 0 before
                // updateChangedFlags so poiMenuCard runs its body instead of skipping.
                // changedFlags1 goes through updateChangedFlags without that bit.
                PoiCardsKt.poiMenuCard(modifier, enabled, poiWithWaitTime, poiName, wt, subtitle, isSelected, distance, onNavigateToPoiClick, onDetailsClick, isOpen, isLoading, onSuflClick, (SignatureEvent) onViewMenuClick, hasError, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags1), defaultFlags);
                return unit;
        }
        // Kind 1 path: the fields are cast back to the types set by the second constructor.
        PoiPreviewScope poiPreviewScope = (PoiPreviewScope) poi;
        Modifier modifier2 = this.modifier;
        boolean enabled2 = this.enabled;
        boolean isSelected2 = this.isSelected;
        boolean isOpen2 = this.isOpen;
        PoiWithWaitTime poiWithWaitTime = (PoiWithWaitTime) waitTime;
        VenueStatus renviDex = (VenueStatus) distanceUnit;
        TextResource poiWithWaitTime2 = this.poiWithWaitTime;
        DistanceUnit distanceUnit2 = (DistanceUnit) viewMenu;
        boolean isLoading2 = this.isLoading;
        Function0 viewMenuClick = (Function0) onViewMenuClick;
        boolean hasError2 = this.hasError;
        int defaultFlags2 = this.defaultFlags;
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) value;
        ((Integer) changed).intValue();
        // Every captured value except modifier, renviDex and the text resource must be non-null
        // before the content is re-run.
        Intrinsics.checkNotNullParameter(poiPreviewScope, "$this_PoiPreview");
        Intrinsics.checkNotNullParameter(poiWithWaitTime, "$poiWithWaitTime");
        Intrinsics.checkNotNullParameter(distanceUnit2, "$distanceUnit");
        Intrinsics.checkNotNullParameter(onNavigateToPoiClick, "$onNavigateToPoiClick");
        Intrinsics.checkNotNullParameter(onDetailsClick, "$onDetailsClick");
        Intrinsics.checkNotNullParameter(onSuflClick, "$onSuflClick");
        Intrinsics.checkNotNullParameter(viewMenuClick, "$onViewMenuClick");
        // Same flag handling as kind 0: bit 0 is forced on the first mask only, and defaultFlags
        // is passed unchanged.
        StateHolders.poiPreviewContent(poiPreviewScope, modifier2, enabled2, isSelected2, isOpen2, poiWithWaitTime, renviDex, poiWithWaitTime2, distanceUnit2, onNavigateToPoiClick, onDetailsClick, onSuflClick, isLoading2, viewMenuClick, hasError2, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags1), defaultFlags2);
        return unit;
    }
}
