/*
 * Retrofit declaration of the single-offer endpoint: both ids fill the path
 * commerce/{venueid}/offers/{offerid}, which resolves against the client's base URL.
 */
package com.renvodex.android.te2.messages.commerce.webservice

import com.renvodex.android.te2.messages.commerce.model.OfferResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface RetrofitCommerceAPI {

    @GET("commerce/{venueid}/offers/{offerid}")
    fun fetchOfferByIdForVenue(@Path("venueid") venueId: String?,
                               @Path("offerid") offerId: String?): Call<OfferResponse>
}
