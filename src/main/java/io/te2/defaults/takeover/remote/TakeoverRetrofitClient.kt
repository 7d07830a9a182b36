/*
 * Builds a Retrofit client for the theme-schedule endpoint and hands out calls for it. The Gson
 * converter, the shared OkHttp builder and the service proxy are created once in init. After that,
 * getTakeoverData fills in the stored appId and language on each request.
 */
package io.te2.defaults.takeover.remote

import com.google.gson.GsonBuilder
import com.renvodex.te2.core.network.SharedOkHttpClient
import io.te2.defaults.takeover.model.TakeoverData
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class TakeoverRetrofitClient(
        val baseUrl: String,
        val appId: String,
        val language: String
) {

    private val takeoverService: TakeoverService

    init {
        // Built from the shared builder with no added settings, so requests use whatever defaults
        // it carries.
        val client = createHttpClient()

        // The 'Z' pattern expects a numeric zone offset such as +0100, so dates in the response
        // must carry one to parse.
        val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create()
        takeoverService = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
                .create(TakeoverService::class.java)
    }

    /**
     * Returns a fresh Call that has not run yet; the caller must execute or enqueue it.
     */
    fun getTakeoverData(): Call<TakeoverData> {
        return takeoverService.getTakeoverData(appId, language)
    }

    private fun createHttpClient(): OkHttpClient {
        val builder = SharedOkHttpClient.getNewOkHttpClientBuilder()
        return builder.build()
    }

}
