/*
 * Resets the upcoming events state for the chosen day, then fetches that day's special events and
 * hands them to a SwitchingFlowCollector. The time zone from eventRepository goes into both the
 * reset state and the collector, while the fetch's start instant uses the device zone from
 * ZoneDefaults.
 */
package app.upcomingevents

import app.flow2.SwitchingFlowCollector
import app.remoteconfig.RemoteConfigRepository
import app.time.BirthdayDate
import app.time.ZoneDefaults
import app.trip.ui.TripComposables
import com.zenvinix.mobile.cedarfair.view.iwantto.upcomingevents.UpcomingEventsViewModel
import java.util.Date
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.datetime.toKotlinLocalDate

/**
 * タイムゾーンを状態に反映してから、選択日の開始時刻を基準にイベントを取得して収集する。
 */
class UpcomingEventsCollector(
    private val viewModel: UpcomingEventsViewModel,
    private val day: BirthdayDate,
) {
    suspend fun load() {
        val zoneId = (viewModel.eventRepository as RemoteConfigRepository).getTimeZone()
        // Empties events and shows and selects the loaded day before the fetch, so earlier results
        // never remain while new ones load.
        viewModel.state.update {
            UpcomingEventsState(
                true,
                day.date.toKotlinLocalDate(),
                false,
                emptyList<Any>(),
                emptyList<Any>(),
                zoneId
            )
        }

        // 端末のタイムゾーンでの選択日 0 時
        val zone = ZoneDefaults.zone()
        // With a zone id, atStartOfDay gives the first valid time of that date in the zone, which
        // falls after midnight when a daylight saving gap covers midnight.
        val ldt = day.date.atStartOfDay(zone.zoneId)
        val date = Date.from(ldt.toInstant())
        val flow = TripComposables.asFlow(flow { emit(viewModel.timeSource.filterSpecialEvents(date)) })
        flow.collect(SwitchingFlowCollector(11, viewModel, zoneId))
    }
}
