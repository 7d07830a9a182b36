/*
 * Declares the one Retrofit endpoint that GETs a venue's publishable payment key, with the id
 * placed into the venue:{venueId} path segment and the reply returned as a Deferred Response.
 */
package te2.io.braintree

import com.renvodex.te2.core.api.commerce.ApiPublishableKey
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface BrainTreeService {

    @Headers("Content-Type: application/json")
    @GET("/v2/payments/key/venue:{venueId}")
    fun getBrainTreeClientKeyAsync(@Path("venueId") venueId: String): Deferred<Response<ApiPublishableKey>>

}
