/*
 * Serves park, event, show and venue hours, mostly through hand-built Room queries, and exposes an
 * updates flow of day hours paired with a selected flag. observeHours streams stored day lists
 * through HoursMappingCollector. observeEventHours combines a signature stream with a live
 * event-hours query. The two suspend lookups run one-off queries and parse their time strings.
 * launchAfterDelay schedules a suspend block for a future instant.
 */
package app.operatinghours

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import app.common.HoursSource
import app.api.ApiService
import app.cache.Cache
import app.datastore.CacheExpiryProvider
import app.operatinghours.model.DayHourItem
import app.operatinghours.model.DayHours
import dates.DateHelper
import dates.parseDate
import hours.OperatingHoursSource
import venue.VenueDetailHour
import app.remoteconfig.RemoteConfigRepository
import venue.hours.dao.VenueHoursDaoHolder
import venue.hours.dao.EventHoursDao
import venue.hours.dao.OperatingHoursDao
import venue.hours.dao.ShowHoursDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.toLocalDateTime
import java.time.Clock
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.concurrent.Callable

class OperatingHoursRepository(
    private val hoursDao: OperatingHoursDao,
    private val venueHoursDao: VenueHoursDaoHolder,
    private val showHoursDao: ShowHoursDao,
    internal val networkApi: ApiService ,
    internal val settings: CacheExpiryProvider,
    internal val eventDao: EventHoursDao,
    internal val signatureCacheDataSource: Cache,
    private val dispatcher: CoroutineDispatcher,
    private val firebaseSignatureEventDataSource: Cache,
    private val coroutineScope: CoroutineScope
) : HoursSource, OperatingHoursSource {


    /**
     * A replay of one plus the initial null means every new collector immediately gets the latest
     * value, which is null until a pair is emitted; EmitSelectedHours and EmitUnselectedHours emit
     * with true and false.
     */
    val updates = MutableSharedFlow<Pair<DayHours, Boolean>?>(replay = 1).apply { tryEmit(null) }

    val loading = MutableStateFlow(false)

    fun observeEventHours(): Flow<DayHours?> {
        val settings = settings as RemoteConfigRepository
        val locationRef = settings.getTimeZone()
        val thresholdHour = settings.getOperatingHoursThreshold()
        // The date is computed once per call, so a collected flow keeps querying that date even
        // after the day changes.
        val evaluationDate = DateHelper.currentDate(thresholdHour, locationRef)
        val signatureFlow = firebaseSignatureEventDataSource.observe()
        val formattedDate = evaluationDate.format(
            DateTimeFormatter.ofPattern("MM/dd/yyyy")
        )
        // Listing eventsOperatingHours makes Room re-run the query after any write to that table,
        // feeding a new value to combine.
        val eventHoursQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM eventsOperatingHours WHERE date = ?",
            1
        )
        eventHoursQuery.bindString(1, formattedDate)
        val eventHoursFlow = CoroutinesRoom.createFlow(
            eventDao.database,
            false,
            arrayOf("eventsOperatingHours"),
            Callable { eventDao.getEventHours(eventHoursQuery) }
        )
        // combine waits until both sources have emitted, then emits again whenever either one
        // changes.
        return combine(
            signatureFlow,
            eventHoursFlow,
            dayHoursTransform(evaluationDate, locationRef)
        )
    }


    /**
     * The park's operating types on [date] with their readable slots: the stored ones, or when none are stored the
     * ones of the hours call (none on a day the park is closed). The home screen collects it for today.
     */
    fun observeHours(date: java.time.LocalDate): Flow<List<DayHourItem>> = flow {
        // Dates are keyed as MM/dd/yyyy strings, the same format the event lookups use.
        hoursDao.observeDays(date.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")))
            .collect(HoursMappingCollector(this, this@OperatingHoursRepository, date))
    }

    override suspend fun getShowTimes(showId: Int, date: String?): List<Date> {
        // Matches an "am" or "pm" in any case, standalone or right after the minutes as in "2:30pm",
        // which selects the 12-hour parser.
        val divider = "(?i)(?<![a-z])(?:am|pm)\\b".toRegex()
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM operatingHoursShows WHERE showId = ? AND date = ?",
            2
        )
        query.bindLong(1, showId.toLong())
        // A null date binds NULL, which never equals anything in SQL, so no row matches and an
        // empty list results.
        if (date == null) query.bindNull(2) else query.bindString(2, date)
        val record = CoroutinesRoom.execute(
            showHoursDao.database,
            false,
            CancellationSignal(),
            Callable { showHoursDao.getShowHours(query) }
        ) ?: return emptyList()

        // Each stored text may hold several comma-separated times; a null times list gives an
        // empty result.
        val times = record.times?.flatMap { record ->
            record.text.split(",")
        }
        val dates = mutableListOf<Date>()
        if (times != null){

            for (date in times){
                // For example, "2:30pm" becomes "2:30 pm" and parses with "hh:mm a", while "14:00"
                // parses with "HH:mm"; strings that fail to parse are skipped.
                if (date.lowercase().contains(divider)){
                    val time:Date? = parseDate(date.replace("(?i)(?<=\\d)(am|pm)".toRegex(), " \$1"),"hh:mm a", false)
                    if (time!=null){
                        dates.add(time)
                    }
                }else{
                    val time: Date? = parseDate(date,"HH:mm", false)
                    if (time!=null){
                        dates.add(time)
                    }
                }
            }
        }

        return dates.toList()
    }



    companion object {
        fun launchAfterDelay(
            coroutineScope: CoroutineScope,
            delayMillis: Long,
            block: suspend () -> Unit
        ) {

            // delayMillis is used as an epoch-millisecond instant: with a target 5000 ms ahead,
            // the block runs after 5000 ms, and a past target launches a coroutine that does
            // nothing.
            val now = Clock.systemUTC().instant().toKotlinInstant()
            // The current time in epoch milliseconds is subtracted from the target time
            val base = delayMillis - now.toEpochMilliseconds()
            // The launched job is not returned, so it can only be cancelled through the scope.
            coroutineScope.launch {
                DelayedEmitter(base, block).invoke()
            }
        }
    }

    override suspend fun getVenueHours(
        venueId: Int,
        date: String?,
        extLocationId: String?
    ): VenueDetailHour? {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM venueDetailHours WHERE venueId = ? AND extLocationId = ? AND date = ?",
            3
        )
        query.bindLong(1, venueId.toLong())
        if (extLocationId == null) query.bindNull(2) else query.bindString(2, extLocationId)
        if (date == null) query.bindNull(3) else query.bindString(3, date)
        val detail = CoroutinesRoom.execute(
            venueHoursDao.database,
            false,
            CancellationSignal(),
            Callable { venueHoursDao.getVenueDetailHour(query) }
        ) ?: return null
        // If either time fails to parse, the whole result is null.
        val start = parseLocalTime(detail.operatingTimeFrom) ?: return null
        val end = parseLocalTime(detail.operatingTimeTo) ?: return null
        return VenueDetailHour(
            /* id = */ detail.itemId,
            /* title = */ detail.itemName,
            /* locationId = */ detail.extLocationId,
            /* start = */ start,
            /* end = */ end
        )
    }
}
