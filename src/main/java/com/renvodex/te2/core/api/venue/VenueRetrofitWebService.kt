/*
 * Wraps the venue Retrofit interface with its own client and offers test device registration
 * through a callback. The constructor builds the Retrofit instance once. setUpTestDevice turns its
 * arguments into a JSON body and enqueues the POST. It then reports either the parsed body with
 * the response headers, or a Throwable, to the caller's RequestDataCallback.
 */
package com.renvodex.te2.core.api.venue

import androidx.collection.ArrayMap
import com.renvodex.te2.core.RequestDataCallback
import com.renvodex.te2.core.model.TestDevice
import com.renvodex.te2.core.network.SharedOkHttpClient
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class VenueRetrofitWebService(baseUrl: String, interceptor: Interceptor?) {

    companion object {
        const val DEFAULT_ERROR_MESSAGE = "response error: "
    }

    private val retrofitService: RetrofitVenueAPI

    init {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(SharedOkHttpClient.newOkHttpClientBuilder.apply {
                // Only a non-null interceptor is added, so the client can also be built without
                // one.
                interceptor?.let { addInterceptor(it) }
            }.build())
            .build()
        retrofitService = retrofit.create(RetrofitVenueAPI::class.java)
    }

    fun setUpTestDevice(
        appUserId: String?,
        pushDeviceToken: String,
        registeredVenues: List<String?>,
        dataCallback: RequestDataCallback<TestDevice>
    ) {
        val params = ArrayMap<String, Any?>()
        params["appUserId"] = appUserId
        params["pushDeviceToken"] = pushDeviceToken
        params["registeredVenues"] = registeredVenues

        // JSONObject wraps the registeredVenues list as a JSON array, giving a body of the form
        // {"appUserId":…, "pushDeviceToken":…, "registeredVenues":[…]}.
        val json = JSONObject(params as Map<*, *>)

        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json.toString())
        retrofitService.setUpTestDevice(body).enqueue(object : Callback<TestDevice> {
            override fun onFailure(call: Call<TestDevice>, t: Throwable) {
                dataCallback.onFailure(t)
            }

            override fun onResponse(call: Call<TestDevice>, response: Response<TestDevice>) {
                if (response.isSuccessful) {
                    val headersMap = HashMap<String, String>()
                    extractHeader(response.headers(), headersMap)
                    dataCallback.onSuccess(response.body(), headersMap)
                } else {
                    try {
                        // A missing error body makes the !! throw, and an unreadable one makes
                        // string() throw. Both land in the catch, so the failure then carries the
                        // fallback text, e.g. "response error: 404".
                        dataCallback.onFailure(Throwable(response.errorBody()!!.string()))
                    } catch (e: Exception) {
                        dataCallback.onFailure(Throwable(DEFAULT_ERROR_MESSAGE + response.code()))
                    }

                }
            }
        })

    }

    private fun extractHeader(headers: Headers, headerData: MutableMap<String, String>?) {
        // Copy every response header into the given map
        if (headerData == null) return
        var i = 0
        val size = headers.size
        while (i < size) {
            // Because this is a map assignment, a header name that appears twice keeps only its
            // last value.
            headerData[headers.name(i)] = headers.value(i)
            i++
        }
    }
}
