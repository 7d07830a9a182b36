/*
 * Calls the home service's weather, trail and lift endpoints for HomeModule.venueId on the IO
 * dispatcher. The client is built once, on first access to this object, from HomeModule's config.
 * HomeModule.init must therefore run first, and later config changes only take effect if client is
 * reassigned.
 */
package te2.io.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Credentials
import te2.io.home.service.HomeRetrofitClient

object HomeRepository {

    /**
     * Missing config gives an empty base URL, token URL and credentials rather than failing here.
     */
    var client: HomeRetrofitClient = HomeRetrofitClient(
        HomeModule.moduleConfig?.baseModuleConfig?.baseUrl ?: "",
        HomeModule.authManager,
        HomeModule.moduleConfig?.tokenUrl ?: "",
        getTe2Credentials()
    )

    private fun getTe2Credentials(): String {
        val username = HomeModule.moduleConfig?.baseModuleConfig?.username ?: ""
        val password = HomeModule.moduleConfig?.baseModuleConfig?.password ?: ""

        // Yields a Basic authorization value encoding username:password, even when both are empty.
        return Credentials.basic(username, password)
    }

     suspend fun getWeatherConditions() = withContext(Dispatchers.IO){
        val apiResponse = client.getWeatherConditions(HomeModule.venueId)
        // A successful response can still return a null body, so callers get a nullable result.
        if (apiResponse.isSuccessful){
            apiResponse.body()
        } else {
            // Any unsuccessful status throws an Exception with no message or status code, so
            // callers must catch it.
            throw Exception()
        }

    }

     suspend fun getTrailsConditions() = withContext(Dispatchers.IO){
        val apiResponse = client.getTrailsConditions(HomeModule.venueId)
        if (apiResponse.isSuccessful){
            apiResponse.body()
        } else {
            throw Exception()
        }

    }

    suspend fun getLiftsConditions() = withContext(Dispatchers.IO){
        // The venue id is sent as it is at call time, even if no venue has been set yet.
        val apiResponse = client.getLiftsConditions(HomeModule.venueId)
        if (apiResponse.isSuccessful){
            apiResponse.body()
        } else {
            throw Exception()
        }

    }
}
