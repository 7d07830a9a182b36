package app.home

import app.collectors.ViewModelCollector
import app.dates.OperatingDates
import app.util.catchErrors
import com.zenvinix.mobile.cedarfair.view.home.HomeViewModel
import java.time.LocalTime

private suspend fun HomeViewModel.loadTodayHours() {
    val currentTime = LocalTime.now()
    // Both bounds are inclusive and the slots are tested in order. A time matching neither Morning
    // nor Afternoon, including early morning, falls through to Evening.
    val todayHours = when {
        currentTime >= ParkHours.Morning.startTime && currentTime <= ParkHours.Morning.endTime -> ParkHours.Morning
        currentTime >= ParkHours.Afternoon.startTime && currentTime <= ParkHours.Afternoon.endTime -> ParkHours.Afternoon
        else -> ParkHours.Evening
    }

    val zoneId = remoteConfigRepository.getTimeZone()
    val thresholdHours = remoteConfigRepository.getOperatingHoursThreshold()
    // The date comes from the remote time zone and threshold, while the slot above uses
    // device-local time.
    val todayDate = OperatingDates.getOpHours(thresholdHours, zoneId)

    parkHoursRepository
        .observeHours(todayDate)
        .catchErrors()
        .collect(ViewModelCollector(9, this, todayHours))
}
