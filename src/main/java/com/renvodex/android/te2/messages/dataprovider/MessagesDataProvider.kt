package com.renvodex.android.te2.messages.dataprovider

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvodex.android.te2.messages.MessagesModuleConfig
import com.renvodex.android.te2.messages.commerce.webservice.CommerceRetrofitService
import com.renvodex.android.te2.messages.commerce.webservice.CommerceWebService
import com.renvodex.android.te2.messages.util.SharedPrefsUtils
import com.renvodex.te2.core.CrashlyticsListener
import com.renvodex.te2.core.api.messages.AsyncMessagesWebService
import com.renvodex.te2.core.api.messages.MessagesRetrofitService
import com.renvodex.te2.core.livedata.Event
import com.renvodex.te2.core.model.Message

/**
 * Owns the web services and the venue message LiveData, and serves the cached list when a fetch
 * fails.
 */
class MessagesDataProvider constructor(var config: MessagesModuleConfig) {

    val pushMessagesLiveData = MutableLiveData<Event<Unit>>()
    private val venueMessagesLiveData = MutableLiveData<List<Message>>()
    private var crashlyticsListener: CrashlyticsListener? = null
    private var userId: String? = null
    var venueId: String? = null
    var isInVenue = false
    var context: Context
    private var messagesWebService: AsyncMessagesWebService
    private var commerceWebService: CommerceWebService
    private var messagesModuleInteractor: MessagesModuleInteractor
    private var prefs: SharedPreferences

    init {
        this.userId = this.config.baseSettings.appUserId
        this.context = this.config.baseSettings.application as Context
        this.messagesWebService = MessagesRetrofitService(this.config.baseSettings.baseUrl,
                                                          this.config.baseSettings.interceptor)
        this.commerceWebService = CommerceRetrofitService(this.config.baseSettings.baseUrl,
                                                          this.config.baseSettings.interceptor)
        this.messagesModuleInteractor = this.config.messagesModuleInteractor
        // The file name must match the one FetchMessagesAsync writes to, or the offline fallback
        // finds nothing.
        val sharedPrefsPath = SharedPrefsUtils::class.java.getPackage()!!.name + ".preferences"
        val sharedPreferences = context.getSharedPreferences(sharedPrefsPath, Context.MODE_PRIVATE)
        this.prefs = sharedPreferences
    }

    fun setCurrentVenue(venueId: String?) {
        this.venueId = venueId
    }

    /**
     * Gets the messages for the current venue and also posts the data to venueMessagesLiveData
     *
     * @return Task<List<Message>> -> the result is commonly used by the callbacks to update the UI upon success or failure
     */
    fun getMessagesForCurrentVenue(): Task<List<Message>> {
        val requestVenueId = venueId
        return getMessages().addOnSuccessListener {
            // Posts a second time on success; getMessages already posts when a venue is set.
            if (venueId == requestVenueId) {
                venueMessagesLiveData.postValue(it)
            }
        }
    }

    /**
     * Gets the messages for the current venue in livedata.
     *
     * @return LiveData<List<Message>> -> the result is commonly used by the callbacks to update the UI upon success or failure
     */
    fun getMessagesForCurrentVenueLiveData(): LiveData<List<Message>> {
        return venueMessagesLiveData
    }

    /**
     * Gets all messages, same as getMessages
     *
     * @return Task<List<Message>> -> the result is commonly used by the callbacks to update the UI upon success or failure
     */
    fun getAllMessages() = getMessages()

    /**
     * Gets the messages and posts them to the venue livedata when a venue is set,
     * falling back to the cached messages when the request fails
     */
    fun getMessages(): Task<List<Message>> {
        val msgSource = TaskCompletionSource<List<Message>>()
        val requestVenueId = venueId
        val messagesTask =
                context.let {
                    // The venue id is captured now, so changing the venue later does not affect a
                    // request in flight.
                    FetchMessagesAsync(it, messagesWebService, commerceWebService, requestVenueId).getMessagesListTask()
                }
        messagesTask.addOnSuccessListener { messageList ->
            msgSource.setResult(messageList)
            // Without a venue the list is returned through the task only and the LiveData keeps
            // its previous value.
            if (requestVenueId != null && requestVenueId == venueId) {
                venueMessagesLiveData.postValue(messageList)
            }
        }
        messagesTask.addOnFailureListener { exception ->
            Log.e(TAG, "getMessages: failed to get messages from server trying from disk", exception)
            // The key must match the one FetchMessagesAsync wrote for the same venue id.
            var cachedJSONData = prefs.getString(requestVenueId + MESSAGES_ID, "")
            try {
                val savedList: List<Message> = Gson().fromJson<List<Message>>(cachedJSONData,
                                                               object : TypeToken<ArrayList<Message?>?>() {}.type)
                // An empty or missing cache parses to null rather than throwing, so the task can
                // succeed with a null list.
                msgSource.setResult(savedList)
            } catch (eE: Exception) {
                Log.e(TAG, "getMessages catch: failed to get messages from disk", eE)
                // Logs the raw cached JSON to help diagnose unreadable cache entries; nothing is
                // sent when no listener is set.
                crashlyticsListener?.log(
                    Log.ERROR, MessagesDataProvider::class.java.name, "${eE.javaClass.name}\n${eE.message}\n$cachedJSONData")
                msgSource.setException(java.lang.Exception(eE))
            }
        }
        return msgSource.task
    }

    private fun messagesId(): String {
        return venueId + MESSAGES_ID
    }

    companion object {
        private const val TAG = "DefaultMessagesDataPro"
        const val MESSAGES_ID = "messages"
    }
}
