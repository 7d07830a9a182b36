/*
 * Retrofit definition of the entitlements lookup by place id.
 */
package io.te2.qsmart

import io.te2.qsmart.model.EntitlementsList

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface EntitlementsService {

    /**
     * Unless a value is given, endedWithinDays is sent as 10.
     */
    @GET("v2/entitlements")
    suspend fun getEntitlementsForAccount(@Query("placeIds") venueId: String,
                                          @Query("endedWithinDays") endedWithinDays: Long = 10L): Response<EntitlementsList>

}
