/*
 * Re-runs the MapScreen composable with a fixed set of arguments captured at construction. As a
 * two-argument function it takes a Composer and a boxed Integer, unboxes and discards the integer,
 * and null-checks the captured annotation layer and pois list. It then calls MapScreenKt.MapScreen
 * with every stored value in the constructor's parameter order, inserting the Composer after
 * active. The changed, changed1 and defaultFlags integers ride along as bitmask flags, and the
 * result is always Unit.
 */
package app.attractions;

import android.location.Location;

import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer;
import com.pelvirel.maplayr.model.map.Map;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.poi.OrderRepository;

import app.poi2.PoiWithWaitTime;
import app.poi2.PoiLocation;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AttractionLayerInvoker implements Function2 {
    /**
     * Chooses the branch in invoke; both branches make the identical call, so any value, including
     * ones other than 0, gives the same result.
     */
    public final int variant;
    public final Modifier attractionSource;
    public final Map map;
    public final Location currentLocation;
    public final CoordinateAnnotationLayer attractionsCoordinateAnnotationLayer;
    public final List attractions;
    public final PoiWithWaitTime attractionWaitTimes;
    public final OrderRepository onMapOverlayEvent;
    public final PoiLocation mapLayerState;
    public final Location location;
    public final List pois;
    public final Function1 onClick;
    public final Function2 onEvent;
    public final kotlin.jvm.functions.Function0 action;
    public final boolean enabled;
    public final boolean active;
    /**
     * changed, changed1 and defaultFlags are bit sets handed on to MapScreen; the first two pass
     * through updateChangedFlags on every call, while defaultFlags is passed as is.
     */
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    /**
     * Parameters follow MapScreen's order except variant, which comes last here but is stored
     * first; callers must pass the three flag ints and then variant in that trailing order.
     */
    public AttractionLayerInvoker(Modifier attractionSource, Map map, Location currentLocation, CoordinateAnnotationLayer attractionsCoordinateAnnotationLayer, List attractions, PoiWithWaitTime attractionWaitTimes, OrderRepository onMapOverlayEvent, PoiLocation mapLayerState, Location location, List pois, Function1 onClick, Function2 onEvent, kotlin.jvm.functions.Function0 action, boolean enabled, boolean active, int changed, int changed1, int defaultFlags, int variant) {
        this.variant = variant;
        this.attractionSource = attractionSource;
        this.map = map;
        this.currentLocation = currentLocation;
        this.attractionsCoordinateAnnotationLayer = attractionsCoordinateAnnotationLayer;
        this.attractions = attractions;
        this.attractionWaitTimes = attractionWaitTimes;
        this.onMapOverlayEvent = onMapOverlayEvent;
        this.mapLayerState = mapLayerState;
        this.location = location;
        this.pois = pois;
        this.onClick = onClick;
        this.onEvent = onEvent;
        this.action = action;
        this.enabled = enabled;
        this.active = active;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches return this shared Unit instance, so the function's result carries no
        // data.
        Unit unit = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).intValue();
                    // These checks run at invocation, not construction, so a null layer or pois
                    // list captured earlier fails only when the function is invoked. Unboxing the
                    // Integer just above likewise throws for a null or non-Integer argument before
                    // MapScreen runs.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.attractionsCoordinateAnnotationLayer, "$attractionsCoordinateAnnotationLayer");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.pois, "$pois");
                    // changed always has its lowest bit forced on before being passed through
                    // RecomposeScopeImplKt.r, while changed1 is passed through unchanged; keep this asymmetry if
                    // the flags are edited.
                    MapScreenKt.MapScreen(this.attractionSource, this.map, this.currentLocation, this.attractionsCoordinateAnnotationLayer, this.attractions, this.attractionWaitTimes, this.onMapOverlayEvent, this.mapLayerState, this.location, this.pois, this.onClick, this.onEvent, this.action, this.enabled, this.active, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaultFlags);
                    return unit;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.attractionsCoordinateAnnotationLayer, "$attractionsCoordinateAnnotationLayer");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.pois, "$pois");
                    // Same call as case 0; an edit to the arguments or flags in one branch must be
                    // mirrored in the other to keep every variant equivalent.
                    MapScreenKt.MapScreen(this.attractionSource, this.map, this.currentLocation, this.attractionsCoordinateAnnotationLayer, this.attractions, this.attractionWaitTimes, this.onMapOverlayEvent, this.mapLayerState, this.location, this.pois, this.onClick, this.onEvent, this.action, this.enabled, this.active, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaultFlags);
                    return unit;
                }
        }
    }
}
