/*
 * Singleton holding the QSmart state. init stores the config and builds the fast-track URL table,
 * so it must run before getFastTrackUrl. Setting dataRetriever or venueId starts a background
 * fetch through the app bridge that fills venue. Each venue change notifies FastTrackRepository
 * and syncs venueId.
 */
package io.te2.qsmart

import android.app.Application
import android.content.res.Resources

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes

import com.example.qsmart.R
import com.renvodex.te2.core.auth.AuthManager
import com.renvodex.te2.core.model.Venue
import com.renvodex.te2.core.network.BaseModuleConfig

import java.util.TimeZone

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object QSmartModule {
    internal lateinit var application: Application
    var moduleConfig: QSmartConfig? = null
        internal set
    private var baseModuleConfig: BaseModuleConfig? = null
    private var authToken: String = ""

    internal lateinit var authManager: AuthManager
    internal lateinit var fastTrackDefaultUrl: String
    internal lateinit var fastTrackUrlMap: Map<String, String>

    internal var venue: Venue? = null
        set(value) {
            field = value
            FastTrackRepository.onVenueChanged()
            // A new id is copied into venueId, whose setter fetches again. That fetch returns the
            // same id, so this branch does not fire a second time.
            value?.id?.let {
                if (it.isNotEmpty() && it != venueId)  venueId = it
            }
        }

    var venueId: String = ""
        set(value) {
            field = value
            GlobalScope.launch {
                dataRetriever?.fetchVenue()?.also {
                    // Both checks drop a result if venueId was reassigned during the fetch. For
                    // example, if it is set to "A" then "B", only a venue with id "B" is kept.
                    if(value == it.id && value == venueId) {
                        venue = it
                    }
                }
            }
        }
    var dataRetriever: QSmartModuleAppRepositoryBridge? = null
        set(value) {
            field = value
            GlobalScope.launch {
                value?.fetchVenue()?.let { venue = it }
            }
        }

    internal fun getCurrentVenueTimeZone(): TimeZone{
        // Throws until a fetch has set venue. A venue without a time zone yields UTC.
        val venue = venue ?: throw IllegalStateException("please set dataRetriever first")
        val timeZone = venue.timeZone ?: "UTC"
        return TimeZone.getTimeZone(timeZone)
    }

    fun init(application: Application, moduleConfig: QSmartConfig) {
        QSmartModule.application = application
        QSmartModule.moduleConfig = moduleConfig
        QSmartModule.baseModuleConfig = moduleConfig.baseModuleConfig
        QSmartModule.authToken = moduleConfig.authToken ?: ""
        QSmartModule.authManager = moduleConfig.authManager
        // Fills the lateinit URL fields; getFastTrackUrl throws if it is called before this.
        initFastTrackURL(application.resources, R.array.fast_track_purchase_url_map, R.string.fast_track_purchase_default_url)
    }

    suspend fun refreshFastTrackPasses() {
        FastTrackRepository.refreshFastTrackPasses()
    }

    internal fun initFastTrackURL(resources: Resources, @ArrayRes fastTrackUrlMapResourceId: Int, @StringRes fastTrackDefaultUrlResourceId: Int) {
        val urlMap = mutableMapOf<String, String>()
        resources.getStringArray(fastTrackUrlMapResourceId).forEach { urlMapItem ->
            val parts = urlMapItem.split(",")
            val venueCode = parts[0].trim()
            val url = parts[1].trim()
            urlMap[venueCode] = url
        }
        fastTrackDefaultUrl = resources.getString(fastTrackDefaultUrlResourceId)
        fastTrackUrlMap = urlMap
    }

    fun getFastTrackUrl(vendorCode: String?): String {
        val url = fastTrackUrlMap[vendorCode]
        // A null or unknown code, or a blank mapped URL, falls back to the default.
        return if (url.isNullOrBlank()) fastTrackDefaultUrl else url
    }

    interface QSmartModuleAppRepositoryBridge{
        suspend fun fetchVenue(): Venue?
    }
}
