/*
 * Declares the Retrofit endpoint that fetches an app's theme schedules, with caching turned off
 * and the language sent as Accept-Language.
 */
package io.te2.defaults.takeover.remote

import io.te2.defaults.takeover.model.TakeoverData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

interface TakeoverService {

    /**
     * The leading slash resolves against the host of the base URL, dropping any path the base URL
     * has.
     */
    @GET("/v2/apps/{appId}/theme-schedules")
    @Headers("Cache-Control: no-cache", "Content-Type: application/json")
    fun getTakeoverData(@Path("appId") appId: String, @Header("Accept-Language") language: String): Call<TakeoverData>
}
