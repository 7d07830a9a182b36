/*
 * Suspending Retrofit GET to user/{userID}, with the ID filling the path segment.
 */
package io.te2.qsmart.remote

import io.te2.qsmart.model.UserTagsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface UserTagsService {
    @GET("user/{userID}")
    suspend fun getUserTags(@Path("userID") userID: String): Response<UserTagsResponse>
}
