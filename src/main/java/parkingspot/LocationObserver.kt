package parkingspot

import com.zenvinix.mobile.cedarfair.view.iwantto.findmyparkingspot.FindMyParkingSpotViewModel
import com.zenvinix.mobile.cedarfair.view.iwantto.findmyparkingspot.copy
import java.text.DateFormat
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import parkinginfo.ParkingSpotInfo

/**
 * The view model's observer of the saved spot: each spot the store holds, or none, becomes the
 * state's spot with its save time written out.
 */
class LocationObserver(private val viewModel: FindMyParkingSpotViewModel) : FlowCollector<ParkingSpotInfo?> {
    override suspend fun emit(value: ParkingSpotInfo?) {
        val saved = value?.savedDate?.let { DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(it) }
        viewModel.mutableState.update { it.copy(parkingSpotInfo = value, formattedSavedDate = saved) }
    }
}
