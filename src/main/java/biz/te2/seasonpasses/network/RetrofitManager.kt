/*
 * Wraps the season-pass and venue HTTP calls behind three ways of waiting for a result: a
 * coroutine, a Play Services Task, or a listener. The constructor builds one Retrofit client and
 * its generated service, using the module config for base URL, credentials and venue. Each call
 * adds the configured venue id to the request. Error responses and transport failures become
 * exceptions or listener failures, each in its own way.
 */
package biz.te2.seasonpasses.network

import android.util.Log
import biz.te2.seasonpasses.R
import biz.te2.seasonpasses.BeldaVexModule
import biz.te2.seasonpasses.BeldaVexModuleConfig
import biz.te2.seasonpasses.model.BeldaVex
import biz.te2.seasonpasses.model.VenueInfo
import biz.te2.seasonpasses.model.enums.AddOnType
import biz.te2.seasonpasses.model.enums.SeasonType
import biz.te2.seasonpasses.model.enums.TicketType
import biz.te2.seasonpasses.mvp.listeners.GenericListener
import biz.te2.seasonpasses.network.deserializers.AddonTypeSerializer
import biz.te2.seasonpasses.network.deserializers.SeasonTypeSerializer
import biz.te2.seasonpasses.network.deserializers.TicketTypeSerializer
import biz.te2.seasonpasses.network.serializer.DateTimeTypeAdapter
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.renvodex.te2.core.network.SharedOkHttpClient
import com.raizlabs.android.dbflow.structure.ModelAdapter
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import org.joda.time.DateTime
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitManager(private var config: BeldaVexModuleConfig?) {
    private var retrofit: Retrofit
    private var apiService: RetrofitWebService

    /**
     * Falls back to the config held by the module singleton, read once at construction.
     */
    constructor() : this(BeldaVexModule.instance.config)

    /**
     * Retrofit and the service are built once here, so a later change to the config does not reach
     * requests already wired to this instance.
     */
    init {
        retrofit = initRetrofit()
        apiService = retrofit.create(RetrofitWebService::class.java)
    }

    /**
     * Builds a new client on each call; the config must be non-null or the `!!` reads throw.
     */
    fun initRetrofit(): Retrofit {
        val okHttpClientBuilder = SharedOkHttpClient.newOkHttpClientBuilder
        // Basic auth is added only when both name and password are set; the app user id is passed
        // along with them.
        if (config!!.authName != null && config!!.authPass != null) {
            okHttpClientBuilder.addInterceptor(BasicAuthenticationInterceptor(config!!.authName, config!!.authPass, config!!.appUserId))
        }

        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(DateTime::class.java, DateTimeTypeAdapter())
        gsonBuilder.registerTypeAdapter(TicketType::class.java, TicketTypeSerializer())
        gsonBuilder.registerTypeAdapter(SeasonType::class.java, SeasonTypeSerializer())
        gsonBuilder.registerTypeAdapter(AddOnType::class.java, AddonTypeSerializer())
        // Gson leaves out fields declared on DBFlow's ModelAdapter and skips no whole class.
        gsonBuilder.setExclusionStrategies(object : ExclusionStrategy {
            override fun shouldSkipField(f: FieldAttributes): Boolean {
                return f.declaringClass == ModelAdapter::class.java
            }


            override fun shouldSkipClass(clazz: Class<*>): Boolean {
                return false
            }
        })

        // Retrofit rejects a base URL whose path does not end in "/", so baseURL must carry the
        // trailing slash.
        return Retrofit.Builder()
                .baseUrl(config!!.baseURL)
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .client(okHttpClientBuilder.build())
                .build()

    }

    // Suspends until the season pass request has completed
    suspend fun getBeldaVexDetails(code: String?): BeldaVex? {
        // The coroutine stays suspended until one of the two enqueue callbacks below resumes it
        // exactly once.
        return suspendCoroutine { continuation ->

            val cfCode = apiService.getBeldaVexDetails(code, config!!.venueId)!!
            cfCode.enqueue(object : Callback<BeldaVex> {
                override fun onResponse(call: Call<BeldaVex>, response: Response<BeldaVex>) {
                    if (response.isSuccessful) {
                        // A 2xx response with an empty body resumes with null, which is why the
                        // return type is nullable.
                        continuation.resume(response.body())
                    } else {
                        // This holds the HTTP status code, e.g. 404.
                        val resId = response.code()
                        val responseBody = response.errorBody()
                        // OkHttp's string() reads the error body once; a second read would find it
                        // consumed.
                        var errorMessage: String? = responseBody?.string()
                        // If there is no error body, the localized generic text is used, or null
                        // when the module has no context.
                        if (errorMessage == null) errorMessage = BeldaVexModule.instance.context?.resources?.getString(
                                R.string.error_unknown_problem)

                        // For example, status 500 with body "down" gives "Error: 500 down"; with
                        // no text at all it gives "Error: 500 An unknown error has occurred".
                        val message = "Error: $resId ${errorMessage ?: "An unknown error has occurred"}"

                        continuation.resumeWithException(Exception(message))
                    }
                }

                override fun onFailure(call: Call<BeldaVex>, t: Throwable) {
                    // Transport failures such as timeouts are wrapped, so the caller sees the
                    // original throwable as the cause.
                    continuation.resumeWithException(Exception(t))
                }
            })
        }
    }

    /**
     * Task-based counterpart of getBeldaVexDetails; error responses yield only the localized
     * generic message, without status code or body.
     */
    fun getBeldaVexTask(quickCode: String?): Task<BeldaVex> {
        // The Task is returned at once and completed later from the Retrofit callback.
        val source = TaskCompletionSource<BeldaVex>()
        val apiCall = apiService.getBeldaVexDetails(quickCode, config!!.venueId)!!
        apiCall.enqueue(object : Callback<BeldaVex> {
            override fun onResponse(call: Call<BeldaVex>, response: Response<BeldaVex>) {
                if(response.isSuccessful) {
                    // As in the coroutine version, an empty success body completes the Task with
                    // null.
                    source.setResult(response.body())
                } else {
                    val ctx = BeldaVexModule.instance.context!!
                    val errorMessage = ctx.resources.getString(R.string.error_unknown_problem)
                    source.setException(Exception(errorMessage))
                }
            }

            override fun onFailure(call: Call<BeldaVex>, t: Throwable) {
                source.setException(Exception(t))
            }
        })
        return source.task
    }

    /**
     * Result and error both go to the listener; nothing is returned.
     */
    fun getVenueDetails(getVenueInfoListener: GenericListener<VenueInfo>) {

        val cfCode = apiService.getVenueDetails(config!!.venueId)!!
        cfCode.enqueue(object : Callback<VenueInfo> {
            override fun onResponse(call: Call<VenueInfo>, response: Response<VenueInfo>) {
                if (response.isSuccessful) {
                    Log.d(TAG, "onResponse: isSuccessful ")
                    getVenueInfoListener.success(response.body())
                } else {

                    // These lines log only the request, not the response status.
                    Log.d(TAG, "onResponse: not Successful ")

                    Log.d(TAG, "onResponse: $call")
                    Log.d(TAG, "onResponse: call url ${call.request().url}")
                    Log.d(TAG, "onResponse: call headers ${call.request().headers}")
                    Log.d(TAG, "onResponse: call body ${call.request().body}")
                    // Passes the content of the error body.
                    getVenueInfoListener.fail("${response.errorBody()?.string()}")
                }
            }

            override fun onFailure(call: Call<VenueInfo>, t: Throwable) {
                Log.d(TAG, "onFailure: call $call")
                Log.d(TAG, "onFailure: call request ${call.request()}")
                Log.d(TAG, "onFailure: call request url ${call.request().url}")
                Log.d(TAG, "onFailure: call request headers ${call.request().headers}")
                Log.d(TAG, "onFailure: call request body ${call.request().body}")

                Log.e(TAG, "onFailure: ", t)
                Log.e(TAG, "Exception occurred in " + this::class.java.simpleName + " when retrieving venue info", t)

                // The message of a throwable can be null, so the listener may get null here.
                getVenueInfoListener.fail(t.message)
            }
        })
    }

    companion object {
        private const val TAG = "RetrofitManager"
    }

}
