/*
 * Declares the two Retrofit GETs for user messages: all of them, or those for one venue id placed
 * in the path.
 */
package com.renvodex.te2.core.api.messages

import com.renvodex.te2.core.api.messages.model.MessageInfo
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface RetrofitMessagesAPI {

    @GET("message/all")
    suspend fun fetchAllUserMessages(): Response<MutableList<MessageInfo>?>

    @GET("message/{venueId}/all")
    suspend fun fetchAllUserMessagesByVenue(@Path("venueId") venueId: String): Response<MutableList<MessageInfo>?>
}
