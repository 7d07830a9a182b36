/*
 * Builds a Retrofit service for user tags once, when the object is constructed, and exposes one
 * suspending call that fetches a user's tags on the IO dispatcher. Every request passes through
 * the supplied auth interceptor. The raw Response is returned, so callers check the status and
 * body themselves.
 */
package io.te2.qsmart.remote

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.renvodex.te2.core.auth.AuthTokenServiceInterceptor
import com.renvodex.te2.core.network.SharedOkHttpClient
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import io.te2.qsmart.model.UserTagsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date

class UserTagsRetrofitClient(
        baseUrl: String,
        authInterceptor: AuthTokenServiceInterceptor
) {
    /**
     * Built when the object is constructed, so an invalid baseUrl fails in the constructor rather
     * than at the first request.
     */
    private var userTagsService: UserTagsService = run {

        val okHttpClientBuilder = SharedOkHttpClient.getNewOkHttpClientBuilder()
        okHttpClientBuilder.addInterceptor(authInterceptor)

        // nullSafe lets a JSON null become a null Date instead of failing the parse.
        val moshi = Moshi.Builder()
                .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
                .build()
        val builder = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
                .client(okHttpClientBuilder.build())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
        builder.build().create(UserTagsService::class.java)
    }

    suspend fun getUserTags(userID: String): Response<UserTagsResponse> {
        return withContext(Dispatchers.IO) {
            userTagsService.getUserTags(userID)
        }
    }
}
