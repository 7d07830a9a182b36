package app.venue

import app.hours.OperatingHoursResult
import app.operatinghours.OperatingHoursRepository
import app.remoteconfig.RemoteConfigRepository
import dates.DateHelper
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The stored hours (eventsOperatingHours) of the event at [fimsId] on the park's operating day; null when none are
 * stored. OperatingHoursLoader asks the hours repository for them.
 */
suspend fun OperatingHoursRepository.getOperatingHours(fimsId: String): OperatingHoursResult? {
    val config = settings as RemoteConfigRepository
    val day = DateHelper.currentDate(config.getOperatingHoursThreshold(), config.getTimeZone())
        .format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))
    val hours = withContext(Dispatchers.IO) { eventDao.getEventHoursSync(day, fimsId) } ?: return null
    return OperatingHoursResult(fimsId, hours)
}
