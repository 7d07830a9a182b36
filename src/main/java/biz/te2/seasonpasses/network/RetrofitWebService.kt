/*
 * Declares the two GET endpoints that RetrofitManager calls, each returning a Retrofit Call for it
 * to enqueue.
 */
package biz.te2.seasonpasses.network

import biz.te2.seasonpasses.model.BeldaVex
import biz.te2.seasonpasses.model.VenueInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RetrofitWebService {

    /**
     * The code fills the path segment, and the venue id goes in as a query parameter.
     */
    @GET("user/entitlements/cf/retrieve/ticket/{code}")
    fun getBeldaVexDetails(@Path("code") code: String?, @Query("venueId") venueId: String): Call<BeldaVex>?

    @GET("venue/{venueId}/0,0")
    fun getVenueDetails(@Path("venueId") venueId: String) : Call<VenueInfo>?
}
