package com.renvodex.android.te2.venue.openhours

import android.content.Context
import com.google.gson.GsonBuilder
import com.renvodex.android.te2.venue.openhours.converters.LocalDateConverter
import com.renvodex.android.te2.venue.openhours.converters.LocalDateTimeConverter
import com.renvodex.te2.core.caching.CacheConfiguration
import com.renvodex.te2.core.caching.CacheManager
import com.renvodex.te2.core.model.openinghours.ParkHoursData
import java.util.concurrent.TimeUnit
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

/**
 * Disk cache of park hours, one entry per venue, written under a lock on this instance; reads and
 * writes of the files run one at a time on the file cache's serial executor.
 */
class HoursCache(context: Context) {

    private val cacheManager: CacheManager<ParkHoursData>
    private companion object {
        const val HOURS_CACHE_FOLDER = "hoursCache"
        private val DEFAULT_MAX_STALE = TimeUnit.HOURS.toMillis(7)
        const val HOURS_DATA_KEY = "hoursData"
    }

    init {
        val configuration = CacheConfiguration(true, true)
        // Gson needs these adapters to read and write the Joda date fields in ParkHoursData.
        val gson = GsonBuilder().registerTypeAdapter(LocalDate::class.java, LocalDateConverter())
                .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeConverter()).create()
        cacheManager = CacheManager(context, configuration, HOURS_CACHE_FOLDER, ParkHoursData::class.java, gson)
    }

    suspend fun parkHoursData(venueId: String): ParkHoursData? = cacheManager.retrieve("$HOURS_DATA_KEY$venueId", DEFAULT_MAX_STALE)

    @Synchronized
    fun storeData(venueId: String, data: ParkHoursData) = cacheManager.store("$HOURS_DATA_KEY$venueId", data)

}
