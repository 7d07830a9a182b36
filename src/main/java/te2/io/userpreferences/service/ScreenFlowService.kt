/*
 * Declares the Retrofit endpoints for reading a screen flow, either by customer or by customer and
 * venue, and for posting user tags; each call returns a Deferred that the caller awaits. Paths are
 * relative to the base URL of the Retrofit instance that builds this interface, and every call
 * sends the language as a query parameter.
 */
package te2.io.userpreferences.service

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import te2.io.userpreferences.models.ScreenFlow
import te2.io.userpreferences.models.UserTag

/**
 * The screen-flow service of the platform back end, as ScreenFlowClient calls it: a customer's and a venue's screen
 * flow (the questions, with the signed-in user's tags) and the user's answers posted as tags.
 */
internal interface ScreenFlowService {
    @GET("v1/customers/{customerId}/screenflows/{flowKey}")
    fun getUserScreenFlowsByCustomer(@Path("customerId") customerId: String, @Path("flowKey") flowKey: String,
                                     @Query("language") language: String): Deferred<ScreenFlow>

    /**
     * Uses the same path as the call above. Wrapping the result in Response lets the caller read
     * the status code and error body instead of getting only the parsed ScreenFlow.
     */
    @GET("v1/customers/{customerId}/screenflows/{flowKey}")
    fun getScreenFlowsByCustomerAsync(@Path("customerId") customerId: String, @Path("flowKey") flowKey: String,
                                      @Query("language") language: String): Deferred<Response<ScreenFlow>>

    @GET("v1/customers/{customerId}/venues/{venueId}/screenflows/{flowKey}")
    fun getUserScreenFlowsByVenueAsync(@Path("customerId") customerId: String, @Path("venueId") venueId: String,
                                       @Path("flowKey") flowKey: String, @Query("language") language: String): Deferred<ScreenFlow>

    @GET("v1/customers/{customerId}/venues/{venueId}/screenflows/{flowKey}")
    fun getScreenFlowsByVenueAsync(@Path("customerId") customerId: String, @Path("venueId") venueId: String,
                                   @Path("flowKey") flowKey: String, @Query("language") language: String): Deferred<Response<ScreenFlow>>

    /**
     * The tags go as the JSON body; Void means the reply carries no body to parse.
     */
    @POST("v1/usertags")
    fun postUserTagsAsync(@Body tags: List<UserTag>, @Query("language") language: String): Deferred<Response<Void>>
}
