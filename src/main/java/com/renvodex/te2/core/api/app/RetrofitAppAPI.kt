/*
 * Declares the HTTP endpoints, which resolve against the base URL given to AppRetrofitWebService.
 * The module endpoints are suspend functions that return a Response directly, while the others
 * return a Call that the caller must enqueue or execute.
 */
package com.renvodex.te2.core.api.app

import com.renvodex.te2.core.model.Module
import com.renvodex.te2.core.model.PointOfInterestResult
import com.renvodex.te2.core.model.UserInterfaceDisplayCategorization

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface RetrofitAppAPI {
    /**
     * Retrofit throws when a path argument is null, so a null venueId fails as soon as the request
     * is made.
     */
    @GET("app/{venueId}/modules")
    suspend fun getDefaultVenueModules(@Path("venueId") venueId: String?): Response<List<Module>>

    @GET("app/{venueId}/modules/{moduleSetId}")
    suspend fun getVenueModules(@Path("venueId") venueId: String?, @Path("moduleSetId") moduleSetId: String?): Response<List<Module>>

    @GET("app/{venue_id}/displayCategories")
    fun getDisplayCategories(@Path("venue_id") venueId: String): Call<UserInterfaceDisplayCategorization>

    @GET("venue/{venue_id}/poi/all/status")
    fun getPoiStatus(@Path("venue_id") venueId: String): Call<List<PointOfInterestResult>>

    @GET("venue/{venue_id}/poi/all")
    fun getAllPoi(@Path("venue_id") venueId: String): Call<List<PointOfInterestResult>>

}
