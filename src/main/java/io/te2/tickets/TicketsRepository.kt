/*
 * Fronts the ticket and photo-pass HTTP services and keeps a per-customer ticket cache in the app
 * database. getTickets builds comma-joined state and venue filters, calls the tickets service, and
 * keeps only tickets that have product details. It writes that list to the cache on the IO
 * dispatcher and falls back to cached rows when the call throws or returns an error status.
 * getInstance hands out one shared instance, and refreshTickets posts an event that observers of
 * refreshTicketLiveData receive.
 */
package io.te2.tickets

import android.net.Uri
import android.os.AsyncTask
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvodex.te2.core.entity.LoggerEventsEntity
import com.renvodex.te2.core.livedata.AwaitLiveData
import com.renvodex.te2.core.livedata.Event
import com.renvodex.te2.core.tickets.entity.PhotoRef
import com.renvodex.te2.core.tickets.entity.Te2Ticket
import com.renvodex.te2.core.util.DateUtil
import io.te2.tickets.addTickets.AddTicketModel
import io.te2.tickets.addTickets.RegisterTicketResponse
import io.te2.tickets.addTickets.TicketRegistrationsBodyModel
import io.te2.tickets.config.TicketServerConfig
import io.te2.tickets.deleteTicket.DeleteTicketModel
import io.te2.tickets.remote.PhotoPassResponse
import io.te2.tickets.remote.PhotoPassRetrofitClient
import io.te2.tickets.remote.TicketsResponse
import io.te2.tickets.remote.TicketsRetrofitClient
import io.te2.tickets.validation.ValidateTicketModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response

class TicketsRepository(private var ticketServerConfig: TicketServerConfig) {

    /**
     * A new client is built on every access, wrapping the ticketsService of the config held at
     * that moment.
     */
    private val client: TicketsRetrofitClient get() = TicketsRetrofitClient(ticketServerConfig.ticketsService)

    /**
     * Unlike the tickets client, this reads its base URL and auth manager from the module-wide
     * TicketsModule config rather than ticketServerConfig, and is also rebuilt on each access.
     */
    private val photoPassClient: PhotoPassRetrofitClient
        get() = PhotoPassRetrofitClient(TicketsModule.instance.ticketsConfig.photoPassBaseUrl,
                TicketsModule.instance.ticketsConfig.authManager)

    /**
     * Both a non-2xx status and any exception thrown by the call give false, so callers cannot
     * tell a server rejection from a network failure.
     */
    suspend fun addTicket(addTicketModel: AddTicketModel): Boolean {
        return try {
            val addTicketResponse = client.addTickets(addTicketModel)
            addTicketResponse.isSuccessful
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Calls the service directly rather than through client. A non-success status is turned into a
     * RuntimeException carrying the code, and exceptions from the call itself propagate. On
     * success the body may still be null.
     */
    suspend fun registerTicket(ticketRegistrationsBodyModel: TicketRegistrationsBodyModel)
            : Pair<RegisterTicketResponse?, Int> {
        return ticketServerConfig.ticketsService.registerTicket(ticketRegistrationsBodyModel).run {
            if (isSuccessful) {
                Pair<RegisterTicketResponse?, Int>(this.body(), this.code())
            } else {
                throw RuntimeException("ticket registration got back error code: " + this.code())
            }
        }
    }

    /**
     * Despite the name, this calls validateTickets and returns its raw status code; exceptions
     * from the call reach the caller.
     */
    suspend fun addTicketThenGetResponseCodeOrThrow(validateTicketModel: ValidateTicketModel): Int {
        val addTicketResponse = client.validateTickets(validateTicketModel)
        return addTicketResponse.code()
    }

    /**
     * Only the server-side delete happens here; the cached row stays until removeTicketFromCache
     * is called.
     */
    suspend fun deleteTicket(ticketId: String, deleteTicketModel: DeleteTicketModel): Boolean {
        val deleteTicketResponse = client.deleteTicket(ticketId, deleteTicketModel)
        return deleteTicketResponse.isSuccessful
    }

    /**
     * This method returns a list of Te2Tickets either from the API/Server or when request fails from the local db.
     * The list is already filtered by customerUUID
     * @param customerUuId customerUUID used to filter the list of Tickets
     * @param isComingFromMessages Flag to know if Get Tickets was called from PushMessage Receiver.
     * @return [List] of [Te2Ticket]
     * */
    suspend fun getTickets(customerUuId: String = "", isComingFromMessages: Boolean = false): List<Te2Ticket>? {
        // Joins the excluded states with commas and no trailing separator, e.g. A, B, C gives
        // "A,B,C". An empty set gives "".
        var states = ""
        var i = 0
        for (state in ticketServerConfig.ticketsStatesToExclude) {
            if (i == 0) {
                states += state
            } else {
                states += ",$state"
            }
            i++
        }

        var venues = ""
        // Brand-level or push-message requests ask for every configured venue, e.g. ids 1 and 2
        // give "venue:1,venue:2" once the trailing comma is dropped. An empty id list leaves "".
        if (isBrandLevelTicketsNeeded || isComingFromMessages) {
            TicketsModule.instance.ticketsConfig.venueIdList.forEach {
                venues += "venue:$it,"
            }
            venues = venues.dropLast(1)
        } else {
            venues = "venue:${TicketsModule.instance.ticketsConfig.venueId}"
        }

        val responseTickets: Response<TicketsResponse>
        // A thrown call falls back to the cache with throwErrorOnEmpty false, so an empty cache
        // yields an empty list, not null.
        try {
            responseTickets = client.getTickets(states, venues)
        } catch (e: Exception) {
            // Try to return the cached ones even when request fails
            return getCachedTickets(customerUuId, false)
        }

        try {
            // Tickets without productDetails are dropped before caching and returning. If the body
            // or its ticket list is null, an empty list is returned and the cache is left
            // untouched.
            if (responseTickets.isSuccessful) {
                val ticketsList = mutableListOf<Te2Ticket>()
                responseTickets.body()?.tickets?.let { tickets ->
                    tickets.forEach {
                        if(it.productDetails != null) ticketsList.add(it)
                    }
                    cacheTickets(customerUuId, ticketsList)
                }
                return ticketsList
            } else {
                // Try to return the cached ones
                return getCachedTickets(customerUuId, true)
            }
        } catch (e: Exception) {
            // Try to return the cached ones
            return getCachedTickets(customerUuId, false)
        }
    }

    /**
     * Waits on the DAO's per-customer LiveData through AwaitLiveData. Null means no usable data;
     * with throwErrorOnEmpty, an empty cache also yields null, which is how getTickets reports an
     * error status with nothing cached.
     */
    private suspend fun getCachedTickets(customerUUID: String, throwErrorOnEmpty: Boolean = false): List<Te2Ticket>? {
        val cachedTicketsList = AwaitLiveData(
                ticketServerConfig.appDatabase.ticketsDAO().getTicketsByCustomerId(customerUUID)).await()
        if (cachedTicketsList == null || (throwErrorOnEmpty && cachedTicketsList.isEmpty())) {
            Log.d(TAG, "Tickets list could not be returned.")
            return null
        }
        return cachedTicketsList
    }

    private suspend fun cacheTickets(customerUUID: String, ticketsList: List<Te2Ticket>) {
        // Order matters: the log event is inserted first, then the customer's inactive rows are
        // deleted, then each ticket is inserted. Any exception stops the remaining inserts and is
        // only printed, so getTickets still returns its list.
        withContext(Dispatchers.IO) {
            try {
                var loggerEventsEntity = LoggerEventsEntity()
                loggerEventsEntity.type = "Ticket Module"
                loggerEventsEntity.data = "Tickets for $customerUUID Refreshed Successfully."
                loggerEventsEntity.dateOfLog = DateUtil.getTodayPlusDays(0)
                loggerEventsEntity.filter = "Venue events"
                ticketServerConfig.appDatabase.loggerEventsDAO().insertLogEvent(loggerEventsEntity)

                // First delete the customer's inactive cached tickets before logging the new list from the server.
                ticketServerConfig.appDatabase.ticketsDAO().deleteNotActiveTicketsByCustomer(customerUUID)

                // Then loop through the list of tickets to add entities
                for (ticket in ticketsList) {

                    ticket.validity?.let {
                        if (it.endDate != null) {
                            // Appending 23:59:59 makes maxDate the last second of the end date in
                            // the device's default time zone, so the ticket counts as valid for
                            // that whole day. An endDate not in yyyy-MM-dd form makes parse throw,
                            // which the catch below absorbs.
                            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                            val maxDate = sdf.parse("${it.endDate} 23:59:59")
                            it.maxDate = maxDate
                        }
                    }

                    ticketServerConfig.appDatabase.ticketsDAO().logTicket(ticket)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun removeTicketFromCache(ticketId: String) {
        // Runs on AsyncTask's background executor and returns at once; callers get no signal of
        // success, and failures are only printed.
        AsyncTask.execute {
            try {
                ticketServerConfig.appDatabase.ticketsDAO().deleteTicketById(ticketId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun getTicketById(customerUuId: String, ticketId: String): Te2Ticket {
        // Fetches the whole list again through getTickets, so it uses the network with cache
        // fallback, then takes the first ticketId match. A null list or no match throws
        // IllegalArgumentException.
        getTickets(customerUuId)?.firstOrNull { it.ticketId == ticketId }?.let {
            return it
        } ?: run {
            Log.d(TAG, "Ticket $ticketId is not in the list")
            throw IllegalArgumentException("Ticket $ticketId is not in the list")
        }
    }

    suspend fun getPhotoPass(photoRef: PhotoRef): PhotoPassResponse? {
        // A thrown call gives null. Otherwise a success returns the body, which can itself be
        // null, 404 returns an empty response, and any other status returns null.
        val response = try {
            photoPassClient.getPhotoPass(photoRef.vendor, photoRef.island, photoRef.filename)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        try {
            return if (response.isSuccessful) {
                response.body()
            } else if (response.code() == 404) {
                // We use null to signify a true error throughout the app, so if we get a 404
                // We will return an empty object.
                PhotoPassResponse("")
            } else {
                // Some actual error.
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    suspend fun uploadPhotoPass(photoRef: PhotoRef?, uri: Uri?) : Boolean {
        // Missing inputs give false before any I/O. A null island makes the !! below throw, which
        // the catch turns into false.
        if (photoRef == null || uri == null || uri.path == null)
            return false

        return try {
            val file = File(uri.path!!)
            val fileRequestBody = file.asRequestBody("image/jpg".toMediaTypeOrNull())
            val partImage = MultipartBody.Part.createFormData("image", file.name, fileRequestBody)

            val partVendor = MultipartBody.Part.createFormData("vendor", photoRef.vendor)
            val partIsland = MultipartBody.Part.createFormData("island", photoRef.island!!)
            val partFilename = MultipartBody.Part.createFormData("filename", photoRef.filename)

            // The upload's response is not inspected, so true means only that the call returned
            // without throwing.
            photoPassClient.uploadPhotoPass(partVendor, partIsland, partFilename, partImage)
            true
        } catch (e: Exception) {
            false
        }
    }


    /**
     * When set, getTickets requests tickets for every venue in venueIdList instead of the single
     * configured venueId.
     */
    internal var isBrandLevelTicketsNeeded = false

    private val refreshTicketsMutableLiveData = MutableLiveData<Event<Unit>>()
    val refreshTicketLiveData = refreshTicketsMutableLiveData as LiveData<Event<Unit>>
    /**
     * postValue lets this be called from any thread. Per LiveData's rules, several posts before
     * the main thread dispatches are merged into the last one.
     */
    fun refreshTickets() {
        refreshTicketsMutableLiveData.postValue(Event(Unit))
    }


    companion object {
        private var ticketsRepository: TicketsRepository? = null

        private const val TAG = "TicketsRepository"

        /**
         * The first config passed creates the shared instance, and later calls return it while
         * ignoring their argument.
         */
        fun getInstance(ticketServerConfig: TicketServerConfig): TicketsRepository {
            return ticketsRepository
                    ?: TicketsRepository(ticketServerConfig).also {
                        ticketsRepository = it
                    }
        }
    }
}
