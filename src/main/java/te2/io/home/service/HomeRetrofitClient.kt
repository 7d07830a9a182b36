/*
 * Lazily builds a Retrofit HomeService on a shared OkHttp client builder and exposes three suspend
 * calls that fetch weather, trail and lift conditions for a venue. Each call switches to
 * Dispatchers.IO, reads the lazily built service there and passes the stored authorization string
 * as the Authorization header. When an AuthManager is given, the client also carries its
 * authenticator and interceptor.
 */
package te2.io.home.service

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.renvodex.te2.core.auth.AuthInterceptor
import com.renvodex.te2.core.auth.AuthManager
import com.renvodex.te2.core.auth.Te2Authenticator
import com.renvodex.te2.core.network.SharedOkHttpClient
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import te2.io.home.model.MountainConditions
import te2.io.home.model.MountainLiftResponse
import te2.io.home.model.MountainTrailResponse

class HomeRetrofitClient(private val baseUrl: String, authManager: AuthManager?, private val tokenUrl: String, private val authorization: String) {

    /**
     * The delegated property gets a private getter whose JVM name would clash with
     * getHomeService(), so that getter is renamed.
     */
    @get:JvmName("lazyHomeService")
    private val homeService: HomeService by lazy {

        val clientBuilder = SharedOkHttpClient.getNewOkHttpClientBuilder()
        clientBuilder.apply {
            // With a null authManager neither hook is added; OkHttp calls an authenticator only
            // when a response comes back 401.
            authManager?.let {
                authenticator(Te2Authenticator(it))
                addInterceptor(AuthInterceptor(it))
            }
        }

        // Moshi reads Date fields from RFC 3339 strings, and nullSafe turns a JSON null into a
        // null Date instead of failing.
        Retrofit.Builder()
            .baseUrl(tokenUrl)
            .addConverterFactory(
                MoshiConverterFactory.create(
                    Moshi.Builder()
                        .add(
                            Date::class.java,
                            Rfc3339DateJsonAdapter()
                                .nullSafe()
                        )
                        .build()
                )
            )
            .client(clientBuilder.build())
            .addCallAdapterFactory(CoroutineCallAdapterFactory.invoke())
            .build()
            .create(HomeService::class.java)
    }

    /**
     * Retrofit returns non-2xx replies as a Response without throwing, so callers must check
     * isSuccessful; network errors still throw out of this call.
     */
    suspend fun getWeatherConditions(venueId: String): Response<MountainConditions> {
        return withContext(Dispatchers.IO) {
            getHomeService().getMountainWeatherConditions(authorization, venueId)
        }
    }

    suspend fun getTrailsConditions(venueId: String): Response<MountainTrailResponse> {
        return withContext(Dispatchers.IO) {
            getHomeService().getMountainTrailsConditions(authorization, venueId)
        }
    }
    suspend fun getLiftsConditions(venueId: String): Response<MountainLiftResponse> {
        return withContext(Dispatchers.IO) {
            getHomeService().getMountainLiftsConditions(authorization, venueId)
        }
    }

    private fun getHomeService(): HomeService {
        return homeService
    }
}
