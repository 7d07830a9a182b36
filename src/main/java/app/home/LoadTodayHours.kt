/*
 * Picks the current day part from the clock in the remote-config time zone. It then observes that
 * day's operating hours and hands each emission to a ViewModelCollector along with the chosen
 * part.
 */
package app.home

import app.collectors.ViewModelCollector
import dates.DateHelper
import app.util.catchErrors
import com.zenvinix.mobile.cedarfair.view.home.HomeViewModel
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit

suspend fun HomeViewModel.loadTodayHours() {
    val zoneId = remoteConfigRepository.getTimeZone()
    // Truncating to minutes drops seconds, so 11:59:30 is compared as 11:59.
    val currentTime = LocalTime.now(ZoneId.of(zoneId)).truncatedTo(ChronoUnit.MINUTES)
    // Bounds are inclusive and checked in order, so a time on a shared boundary goes to the
    // earlier slot. Any time outside both ranges falls to Evening.
    val todayHours = when {
        currentTime >= Morning.INSTANCE.startTime && currentTime <= Morning.INSTANCE.endTime -> Morning.INSTANCE
        currentTime >= Afternoon.INSTANCE.startTime && currentTime <= Afternoon.INSTANCE.endTime -> Afternoon.INSTANCE
        else -> Evening.INSTANCE
    }

    val thresholdHours = remoteConfigRepository.getOperatingHoursThreshold()
    // The date comes from the remote time zone and threshold, and the slot above uses
    // the same remote time zone.
    val todayDate = DateHelper.currentDate(thresholdHours, zoneId)

    // Suspends for as long as the hours flow keeps emitting.
    operatingHoursCache
        .observeHours(todayDate)
        .catchErrors()
        .collect(ViewModelCollector(9, this, todayHours))
}
