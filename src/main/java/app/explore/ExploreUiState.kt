/*
 * Holds one immutable snapshot of the explore map screen. Each property is a @JvmField, so Java
 * callers read it as a plain public field rather than through a getter. A change is made by
 * building a new instance, for example with the generated copy, and the data-class equals lets
 * identical snapshots compare equal.
 */
package app.explore

import android.location.Location
import app.coroutine.DistanceUnit
import app.events.SignatureEventState
import app.poi2.PoiLocation
import app.poi2.PoiWithWaitTime
import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer
import com.pelvirel.maplayr.model.opengl.camera.CameraPosition
import map.MapElement
import ui.text.TextResource

/**
 * The explore map screen's state: the 28 values in the order of the explore
 * view model's initial state, the names that the view model, the POI pager and the POI buttons read.
 */
data class ExploreUiState(
    @JvmField val selectedPoi: PoiWithWaitTime?,
    @JvmField val isLoggedIn: Boolean,
    @JvmField val isExpanded: Boolean,
    @JvmField val isContentEmpty: Boolean,
    @JvmField val selectedFiltersCount: Int,
    @JvmField val selectedCluster: MapElement?,
    @JvmField val annotationLayer: CoordinateAnnotationLayer<*>,
    @JvmField val isNavigatingAway: Boolean,
    @JvmField val isActive: Boolean,
    @JvmField val offers: List<Any>,
    @JvmField val signatureEvent: SignatureEventState?,
    @JvmField val isPendingDialog: Boolean,
    @JvmField val distanceUnit: DistanceUnit,
    @JvmField val isMaxZoomed: Boolean,
    @JvmField val cameraPosition: CameraPosition?,
    @JvmField val cameraUpdate: CameraPosition?,
    @JvmField val focusedLocation: PoiLocation?,
    @JvmField val selectedPoiFlag: Any?,
    @JvmField val filteredCategories: List<Any>,
    @JvmField val isTrackingEnabled: Boolean,
    @JvmField val userLocation: Location?,
    @JvmField val waitTimeText: TextResource?,
    @JvmField val isToggled: Boolean,
    @JvmField val navigateToPoi: String?,
    @JvmField val isFlagEnabled: Boolean,
    @JvmField val pois: List<PoiWithWaitTime>,
    @JvmField val banner: TextResource?,
    @JvmField val isThereUnreadMessages: Boolean,
) {
    /**
     * Returns true once userLocation holds a Location. Before the first location fix, when the
     * value is still null, it returns false.
     */
    fun hasUserLocation(): Boolean = userLocation != null
}
