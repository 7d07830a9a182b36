/*
 * Declares the GET for all POIs of a venue: the venue id fills the path, commerceEnabled goes in
 * the query and language is sent as Accept-Language.
 */
package com.renvodex.te2.core.service

import com.renvodex.te2.core.model.poimenu.ApiPoiMenu
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface PoiMenuService {
    @Headers("Content-Type: application/json")
    @GET("/rest/venue/{venueId}/poi/all")
    fun getPoiMenus(@Path("venueId") venueId: String,
                      @Query("commerceEnabled") commerceEnabled: Boolean = true,
                      @Header("Accept-Language") language: String): Deferred<Response<List<ApiPoiMenu>>>
}
