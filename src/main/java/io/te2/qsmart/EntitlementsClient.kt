/*
 * Wraps the entitlements Retrofit service in a client that builds it lazily on first use. The
 * service runs on an OkHttp client from the shared builder, with authentication attached when an
 * auth manager is given. Calls are moved to the IO dispatcher, and responses are parsed with
 * Moshi.
 */
package io.te2.qsmart

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.renvodex.te2.core.auth.AuthInterceptor
import com.renvodex.te2.core.auth.AuthManager
import com.renvodex.te2.core.auth.Te2Authenticator
import com.renvodex.te2.core.network.SharedOkHttpClient
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter

import io.te2.qsmart.model.EntitlementsList

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class EntitlementsClient(val baseUrl: String, authManager: AuthManager?) {

    private val entitlementsService by lazy { retrofitEntitlementsService(authManager) }

    private fun retrofitEntitlementsService(authManager: AuthManager?): EntitlementsService {
        val builder = SharedOkHttpClient.newOkHttpClientBuilder.apply {
            // With a null auth manager, neither the authenticator nor the interceptor is added.
            authManager?.let {
                authenticator(Te2Authenticator(it))
                addInterceptor(AuthInterceptor(it))
            }
        }
        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(MoshiConverterFactory.create(moshiAdapter()))
                .client(builder.build())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build().create(EntitlementsService::class.java)
    }

    /**
     * Date fields are read as RFC 3339 text, and JSON nulls become null dates instead of failing.
     */
    @Suppress("DEPRECATION")
    private fun moshiAdapter(): Moshi =
            Moshi.Builder()
                    .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
                    .build()

    /**
     * The venue id is sent as a place id prefixed with "venue:", so a null id becomes
     * "venue:null"; endedWithinDays keeps its default of 10.
     */
    suspend fun getEntitlementsForAccount(venueId: String?): Response<EntitlementsList> = withContext(Dispatchers.IO) {
        entitlementsService.getEntitlementsForAccount("venue:$venueId")
    }

}
