package app.ui.event

import app.poi2.PoiWithWaitTime
import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer
import kotlin.time.Duration

/**
 * The copy with named fields that PoiDetailsViewModel calls (PoiDetailsState is compiled Java without it). Its
 * `operatingHours` are the venue's hours, `hasLocation` whether the location is on, `travelTime` the walking time (kept
 * as the raw long of a Kotlin Duration, which `time.Durations` reads), `isFavorite` the favourite flag.
 */
fun PoiDetailsState.copy(
    poiWithWaitTime: PoiWithWaitTime? = this.poiWithWaitTime,
    annotationLayer: CoordinateAnnotationLayer<*> = this.attractionsLayer,
    isUserLoggedIn: Boolean = this.isUserLoggedIn,
    travelTime: Duration? = null,
    operatingHours: List<*> = this.venueOperatingHours,
    isLocationEnabled: Boolean = this.isLocationEnabled,
    hasLocation: Boolean = isLocationEnabled,
    isFavorite: Boolean = this.isFavourite,
) = PoiDetailsState(
    attractionsMap, annotationLayer, poiWithWaitTime, renviDex, banner, isUserLoggedIn, isVisitStarted, lastPoiVideoSeconds,
    poiDistance, travelTime?.let { it.inWholeNanoseconds shl 1 } ?: walkTime, operatingHours, showTimes, nextShowTime, menu,
    hasLocation, isFavorite, detailItems, hasSuflAvailable, hasMobileOrderingEnabled,
)
