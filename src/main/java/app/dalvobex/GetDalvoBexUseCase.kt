/*
 * Picks the map id to show for a park: the park's own id when there is no schedule config or the
 * config yields no map, otherwise the config's map id when it is active or the window flag is
 * true. Before choosing, it may schedule timed emissions on the operating-hours repository's scope
 * at the opening and closing of the config's first hours window, converted from park-local time to
 * instants.
 */
package app.dalvobex

import app.logging.AppLog
import app.operatinghours.EmitSelectedHours
import app.operatinghours.EmitUnselectedHours
import app.operatinghours.OperatingHoursRepository
import app.park.Park
import app.ui3.TopBarCoroutineScope
import java.time.ZoneId
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toKotlinTimeZone

/**
 * GetDalvoBexUseCase - Gets the current park map based on schedule.
 */
class GetDalvoBexUseCase(
    private val dependencies: TopBarCoroutineScope
) {
    suspend operator fun invoke(
        request: Park,
        dalvoBex: DalvoBexConfig?,
        window: Pair<*, Boolean>?
    ): String {
        // A null config skips all scheduling and returns the park's id at once.
        if (dalvoBex == null) {
            AppLog.setLogTag("GetDalvoBexUseCase")
            AppLog.log("Map Id default: ${request.getMapId()}")
            return request.getMapId()
        }

        val timeZone = dependencies.timeZoneSource.getTimeZone()
        val firstHours = dalvoBex.hours.firstOrNull()

        val repo = dependencies.operatingHoursRepository as OperatingHoursRepository
        val loading = repo.loading

        // Scheduling only runs when the config has at least one hours window, does not ask to skip
        // the schedule, and the repository's loading flag is not already raised.
        if (firstHours != null && !loading.value && !dalvoBex.skipSchedule && dalvoBex.hours.isNotEmpty()) {
            val zoneId = zoneId(ZoneId.of(timeZone))
            val firstWindow = dalvoBex.hours.first()

            // Convert the park-local opening and closing times into UTC instants
            val instant1 = zoneOffset(firstWindow.first, zoneId)
            val instant2 = zoneOffset(firstWindow.second, zoneId)

            loading.value = true
            val now = Clock.System.now()

            // Only future boundaries get a timer: with opening 09:00, closing 18:00 and now 12:00,
            // only the closing emission at 18:00 is scheduled.
            if (now < instant1) {
                OperatingHoursRepository.launchAfterDelay(
                    repo.scope,
                    instant1.toEpochMilliseconds(),
                    EmitSelectedHours(repo, dalvoBex, null)
                )
            }

            val now2 = Clock.System.now()
            if (now2 < instant2) {
                OperatingHoursRepository.launchAfterDelay(
                    repo.scope,
                    instant2.toEpochMilliseconds(),
                    EmitUnselectedHours(repo, dalvoBex, null)
                )
            }
            loading.value = false
        }

        // An inactive config still supplies its map id when the window's flag is true; otherwise
        // the empty id falls through to the park default.
        val mapId = if (dalvoBex.isActive() || (window != null && window.second)) {
            dalvoBex.mapId
        } else {
            ""
        }

        if (mapId.isNotEmpty()) {
            AppLog.setLogTag("GetDalvoBexUseCase")
            AppLog.log("Map Id: $mapId")
            return mapId
        }

        AppLog.setLogTag("GetDalvoBexUseCase")
        AppLog.log("Map Id default: ${request.getMapId()}")
        return request.getMapId()
    }

    private fun zoneId(zoneId: ZoneId): TimeZone = zoneId.toKotlinTimeZone()

    // Reads the local time in the park's zone as an instant
    private fun zoneOffset(dateTime: LocalDateTime, timeZone: TimeZone): Instant {
        return dateTime.toInstant(timeZone)
    }
}
