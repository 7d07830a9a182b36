/*
 * Keeps one process-wide module object holding its configuration, network client, venue
 * interactor, context and current venue id. initModule builds it, and getInstance throws until
 * initModule has run. Saving by quick code fetches a pass over the network, rejects it if a stored
 * pass has a matching barcode, then stores it through the DAO. Venue presence is kept per venue id
 * in memory and read for the current venue. A private await extension turns Task callbacks into
 * coroutine suspension.
 */
package biz.te2.seasonpasses

import android.content.Context

import biz.te2.seasonpasses.custom.BeldaVexAnalyticsListener
import biz.te2.seasonpasses.database.dao.BeldaVexDAO
import biz.te2.seasonpasses.mvp.interactors.VenueInteractor
import biz.te2.seasonpasses.mvp.interactors.implementation.VenueInteractorImpl
import biz.te2.seasonpasses.network.RetrofitManager

import com.google.android.gms.tasks.Task
import com.renvodex.te2.core.exceptions.AlreadyInDatabaseException
import com.renvodex.te2.core.model.seasonpasses.BeldaVexBridge

import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import net.danlew.android.joda.JodaTimeAndroid

class BeldaVexModule private constructor() {

    var config: BeldaVexModuleConfig? = null
    var analyticsListener: BeldaVexAnalyticsListener? = null
    var interactor: VenueInteractor? = null
    var apiService: RetrofitManager? = null
    var context: Context? = null
    var venueId: String? = null

    /**
     * Presence flags keyed by venue id, filled only by setInVenue and lost when initModule creates
     * a new instance.
     */
    private val inVenueMap = mutableMapOf<String, Boolean>()

    fun isUserInVenue(): Boolean {
        // Reads the flag stored for the id last set by setCurrentVenue or initModule.
        return isInVenue(venueId ?: "")
    }

    fun getSeasonPasses(): Task<List<BeldaVexBridge>> = BeldaVexDAO.getAll()

    fun retrieveVenueData(context: Context) {
        interactor!!.getVenueInfo(context)
    }

    suspend fun saveBeldaVexByQuickCode(quickCode: String): BeldaVexBridge {
        // Goes through getInstance, so initModule must have run; the !! throws if apiService was
        // cleared.
        val beldaVex = getInstance().apiService!!.getBeldaVexTask(quickCode).await()
        // make sure we don't already have this pass
        beldaVex?.let { nonNullSP ->
            getSeasonPasses().await()?.firstOrNull { it.barcode == nonNullSP.barcode?.data }?.let {
                throw AlreadyInDatabaseException("Already in Database")
            } ?: return BeldaVexDAO.save(nonNullSP).await()
        } ?: throw Exception("Got nothing back from server/network")
    }

    fun setCurrentVenue(venueId: String) {
        this.venueId = venueId
    }

    fun setInVenue(inVenue: Boolean, venueId: String) {
        inVenueMap[venueId] = inVenue
    }

    private fun isInVenue(venueId: String): Boolean {
        // Ids with no stored flag read as false.
        inVenueMap[venueId]?.let { return it } ?: run { return false }
    }

    companion object {

        @get:JvmName("currentInstance")
        lateinit var instance: BeldaVexModule
            private set

        fun getInstance(): BeldaVexModule {
            if (::instance.isInitialized) {
                return instance
            }
            throw IllegalStateException("BeldaVexModule is not initialized.")
        }

        fun initModule(context: Context, venueId: String, moduleConfig: BeldaVexModuleConfig, beldaVexAnalyticsListener: BeldaVexAnalyticsListener) {
            JodaTimeAndroid.init(context)
            // Each call replaces any earlier instance, discarding its venue flags.
            BeldaVexModule().apply {
                instance = this
                // Keeps the application context so the module does not hold a shorter-lived one.
                this.context = context.applicationContext
                this.config = moduleConfig
                this.apiService = RetrofitManager()
                this.analyticsListener = beldaVexAnalyticsListener
                this.interactor = VenueInteractorImpl(context)
                this.venueId = venueId
            }
        }

    }

}

// Suspends until the task completes, resuming with its result or its exception.
private suspend inline fun <T> Task<T>.await(): T = suspendCoroutine { continuation ->
    addOnCompleteListener {
        if (isSuccessful) {
            continuation.resume(result)
        } else {
            // A failed task carries an exception; a cancelled one has none.
            continuation.resumeWithException(exception ?: CancellationException("Task was cancelled"))
        }
    }
}
