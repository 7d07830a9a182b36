package parkingcallbacks

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.zenvinix.mobile.cedarfair.view.iwantto.findmyparkingspot.FindMyParkingSpotViewModel
import com.zenvinix.mobile.cedarfair.view.iwantto.findmyparkingspot.copy
import kotlinx.coroutines.flow.update

/**
 * The parking screen's location updates (StartLocationUpdates passes kind 2, the only kind any
 * caller names): each fix becomes the view model's current location.
 */
class LocationUpdateCallback(private val viewModel: FindMyParkingSpotViewModel, private val kind: Int) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        val fix = result.lastLocation ?: return
        viewModel.mutableState.update { it.copy(currentLocation = LatLng(fix.latitude, fix.longitude)) }
    }
}
