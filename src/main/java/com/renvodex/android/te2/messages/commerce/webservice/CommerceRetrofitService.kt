/*
 * Builds a Retrofit client over OkHttp with a custom Gson converter and uses it to fetch one
 * commerce offer by venue and offer id, either through callbacks or by blocking. Both constructors
 * run init, which creates retrofitService. A successful response yields the parsed body plus every
 * response header as a name-to-value map. A non-2xx response becomes a Throwable that carries the
 * error body text.
 */
package com.renvodex.android.te2.messages.commerce.webservice

import com.google.gson.GsonBuilder
import com.renvodex.android.te2.messages.commerce.model.Barcode
import com.renvodex.android.te2.messages.commerce.model.OfferResponse
import okhttp3.Authenticator
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException

class CommerceRetrofitService : CommerceWebService {

    var retrofitService: RetrofitCommerceAPI? = null

    companion object {
        const val DEFAULT_ERROR_MESSAGE = "response error: "
    }

    constructor(baseUrl: String, interceptor: Interceptor?) {
        init(baseUrl, interceptor, null)
    }

    constructor(baseUrl: String, interceptor: Interceptor?, authenticator: Authenticator?) {
        init(baseUrl, interceptor, authenticator)
    }

    /**
     * The interceptor and authenticator are added only when non-null, and one OkHttp client then
     * serves every call.
     */
    private fun init(baseUrl: String, interceptor: Interceptor?, authenticator: Authenticator?) {
        val gsonBuilder = GsonBuilder()
        // Gson hands Barcode.Format values to EnumClassDeserializer instead of using its default
        // enum handling.
        gsonBuilder.registerTypeAdapter(Barcode.Format::class.java, EnumClassDeserializer)
        val gson = gsonBuilder.create()
        val gsonConverterFactory = GsonConverterFactory.create(gson)
        val retrofitBuilder = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(gsonConverterFactory)
        val httpClientBuilder = OkHttpClient.Builder()
        if (interceptor != null) {
            httpClientBuilder.addInterceptor(interceptor)
        }
        if (authenticator != null) {
            httpClientBuilder.authenticator(authenticator)
        }
        val okHttpClient = httpClientBuilder.build()
        val retrofit = retrofitBuilder.client(okHttpClient).build()
        retrofitService = retrofit.create(RetrofitCommerceAPI::class.java)
    }

    override fun fetchOfferByIdForVenue(venueId: String?, offerId: String?, dataCallback: DataCallback<OfferResponse?>) {
        val call = retrofitService?.fetchOfferByIdForVenue(venueId, offerId)
        // enqueue returns at once, and one of the two callbacks below reports the outcome later.
        call?.enqueue(object : Callback<OfferResponse> {
            override fun onResponse(call: Call<OfferResponse>,
                                    response: Response<OfferResponse>) {
                // Success means an HTTP code from 200 to 299, and a null body is passed on
                // unchanged.
                if (response.isSuccessful) {
                    val headerData = HashMap<String, String>()
                    extractHeader(response.headers(), headerData)
                    dataCallback.onSuccess(response.body(), headerData)
                } else {
                    try {
                        // If reading the error body throws IOException, the message falls back to,
                        // for example, "response error: 404".
                        dataCallback.onFailure(Throwable(response.errorBody()!!.string()))
                    } catch (e: IOException) {
                        dataCallback.onFailure(Throwable(DEFAULT_ERROR_MESSAGE + response.code()))
                    }

                }
            }

            override fun onFailure(call: Call<OfferResponse>, t: Throwable) {
                dataCallback.onFailure(t)
            }
        })
    }

    /**
     * execute blocks the calling thread, so this must not run on the Android main thread. Headers
     * are added to the caller's map, and any non-2xx response is thrown as a Throwable.
     */
    @Throws(Throwable::class)
    override fun fetchOfferByIdForVenue(venueId: String?, offerId: String?, headerData: MutableMap<String, String>): OfferResponse? {
        val call = retrofitService!!.fetchOfferByIdForVenue(venueId, offerId)
        val response = call?.execute()
        if (response != null) {
            if (response.isSuccessful) {
                extractHeader(response.headers(), headerData)
                return response.body()
            } else {
                throw Throwable(response.errorBody()!!.string())
            }
        }
        return null
    }

    /**
     * A header name that appears more than once keeps only its last value, because later puts
     * overwrite earlier ones.
     */
    private fun extractHeader(headers: Headers, headerData: MutableMap<String, String>) {
        for (i in 0 until headers.size) {
            val key = headers.name(i)
            val value = headers.value(i)
            headerData.put(key, value)
        }
    }
}
