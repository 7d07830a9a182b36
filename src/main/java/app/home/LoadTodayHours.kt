package app.home

import app.collectors.ViewModelCollector
import dates.DateHelper
import app.util.catchErrors
import com.zenvinix.mobile.cedarfair.view.home.HomeViewModel
import java.time.LocalTime

suspend fun HomeViewModel.loadTodayHours() {
    val currentTime = LocalTime.now()
    // Both bounds are inclusive and the slots are tested in order. A time matching neither Morning
    // nor Afternoon, including early morning, falls through to Evening.
    val todayHours = when {
        currentTime >= Morning.INSTANCE.startTime && currentTime <= Morning.INSTANCE.endTime -> Morning.INSTANCE
        currentTime >= Afternoon.INSTANCE.startTime && currentTime <= Afternoon.INSTANCE.endTime -> Afternoon.INSTANCE
        else -> Evening.INSTANCE
    }

    val zoneId = remoteConfigRepository.getTimeZone()
    val thresholdHours = remoteConfigRepository.getOperatingHoursThreshold()
    // The date comes from the remote time zone and threshold, while the slot above uses
    // device-local time.
    val todayDate = DateHelper.currentDate(thresholdHours, zoneId)

    operatingHoursCache
        .observeHours(todayDate)
        .catchErrors()
        .collect(ViewModelCollector(9, this, todayHours))
}
