/*
 * Wraps a Retrofit client for the app's venue endpoints and returns results in three styles:
 * suspend functions that return the body paired with the headers, a callback request that runs in
 * the background, and a blocking call that throws on error. The constructor builds one
 * Moshi-backed Retrofit service, and every method shares it. On success, each method copies the
 * response headers into a string map through extractHeader, so callers get the headers together
 * with the parsed body.
 */
package com.renvodex.te2.core.api.app

import android.util.Log

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.renvodex.te2.core.RequestDataCallback
import com.renvodex.te2.core.model.Detail
import com.renvodex.te2.core.model.DetailJsonAdapter
import com.renvodex.te2.core.model.Module
import com.renvodex.te2.core.model.PointOfInterestResult
import com.renvodex.te2.core.model.UserInterfaceDisplayCategorization
import com.renvodex.te2.core.network.SharedOkHttpClient
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter

import java.util.Date

import okhttp3.Headers
import okhttp3.Interceptor

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * All setup happens during construction, so changing the base URL or the interceptor needs a new
 * instance.
 */
class AppRetrofitWebService(baseUrl: String, interceptor: Interceptor?) {

    private val retrofitService: RetrofitAppAPI

    init {
        // Dates are parsed from RFC 3339 strings, and a JSON null gives null rather than an error;
        // Detail values go through their own adapter.
        val moshi = Moshi.Builder()
                .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
                .add(Detail::class.java, DetailJsonAdapter())
                .build()

        val retrofitBuilder = Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
        val builder = SharedOkHttpClient.newOkHttpClientBuilder
        // The interceptor is added only when one is given; otherwise the client is built as
        // SharedOkHttpClient supplies it.
        if (interceptor != null) {
            builder.addInterceptor(interceptor)
        }
        retrofitBuilder.client(builder.build())
        val retrofit = retrofitBuilder.build()
        retrofitService = retrofit.create(RetrofitAppAPI::class.java)
    }

    /**
     * A null result means a non-success status or a failure while handling the response, while a
     * pair whose list is null means a successful response with no parsed body.
     */
    suspend fun getVenueModules(venueId: String?, moduleSetId: String?): Pair<List<Module>?, Map<String, String>>? {
        val call = retrofitService.getVenueModules(venueId, moduleSetId)
        try {
            val response = call
            when {
                response.isSuccessful -> {
                    //process response
                    val headerData = LinkedHashMap<String, String>()
                    extractHeader(response.headers(), headerData)
                    return response.body() to headerData
                }
                else -> Log.w(TAG, response.errorBody()?.string() ?: "response code ${response.code()}")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    suspend fun getDefaultVenueModules(venueId: String?): Pair<List<Module>?, Map<String, String>>? {
        // Unlike getVenueModules, this also catches a failure of the request itself and returns
        // null.
        val response = try {
            retrofitService.getDefaultVenueModules(venueId)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        try {
            // If a non-success response has no error body, the !! below throws, and the catch
            // turns that into a null return.
            when {
                response.isSuccessful -> {
                    //process response
                    val headerData = HashMap<String, String>()
                    extractHeader(response.headers(), headerData)
                    return response.body() to headerData
                }
                else -> Log.w(TAG, response.errorBody()!!.string())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The request is enqueued and the method returns at once; later, dataCallback receives either
     * the body with its headers or a Throwable.
     */
    fun getDisplayCategories(venueId: String, dataCallback: RequestDataCallback<UserInterfaceDisplayCategorization>) {
        val call = retrofitService.getDisplayCategories(venueId)
        Log.d(TAG, "getDisplayCategories() called")
        call.enqueue(object : Callback<UserInterfaceDisplayCategorization> {

            override fun onResponse(call: Call<UserInterfaceDisplayCategorization>, response: Response<UserInterfaceDisplayCategorization>) {
                Log.d(TAG, "getDisplayCategories() onResponse() called")
                when {
                    response.isSuccessful -> {
                        val headerData = HashMap<String, String>()
                        extractHeader(response.headers(), headerData)
                        dataCallback.onSuccess(response.body(), headerData)
                    }
                    else -> try {
                        // If the error body cannot be read, including when it is absent, the
                        // message falls back to the status code; for example, a 404 gives
                        // "response error: 404".
                        dataCallback.onFailure(Throwable(response.errorBody()!!.string()))
                    } catch (e: Exception) {
                        dataCallback.onFailure(Throwable(DEFAULT_ERROR_MESSAGE + response.code()))
                    }
                }
            }

            // Transport failures, such as having no connection, arrive here and are passed on
            // unchanged.
            override fun onFailure(call: Call<UserInterfaceDisplayCategorization>, t: Throwable) {
                Log.d(TAG, "getDisplayCategories() onFailure() called")
                dataCallback.onFailure(t)
            }
        })
    }

    /**
     * This blocks the calling thread until the response arrives, so it belongs off the main
     * thread; a non-success status throws with the error body text, and errors from execute
     * propagate.
     */
    @Throws(Throwable::class)
    fun getPoiStatus(venueId: String, headerData: MutableMap<String, String>): List<PointOfInterestResult>? {
        val responseIn = retrofitService.getPoiStatus(venueId).execute()
        if (!responseIn.isSuccessful) {
            throw Throwable(responseIn.errorBody()!!.string())
        }
        // Headers are written into the caller's map only after a successful status, which is why
        // the map must be mutable.
        extractHeader(responseIn.headers(), headerData)
        return responseIn.body()
    }

    /**
     * A null map means nothing is copied; when a header name appears more than once, each later
     * value overwrites the earlier one, so only the last is kept.
     */
    private fun extractHeader(headers: Headers, headerData: MutableMap<String, String>?) {
        headerData?.let {
            for (i in 0 until headers.size) {
                val key = headers.name(i)
                val value = headers.value(i)
                headerData[key] = value
            }
        }
    }

    companion object {
        const val TAG = "AppRetrofitWebService"
        const val DEFAULT_ERROR_MESSAGE = "response error: "
    }
}
