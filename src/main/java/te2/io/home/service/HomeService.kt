/*
 * Declares the Retrofit endpoints for venue conditions; each takes the Authorization header value
 * and a resort id that is substituted into the path.
 */
package te2.io.home.service

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import te2.io.home.model.MountainConditions
import te2.io.home.model.MountainLiftResponse
import te2.io.home.model.MountainTrailResponse

interface HomeService {

    /**
     * Relative paths resolve against the base URL, which Retrofit requires to end in a slash; only
     * weather has the extra mountain segment.
     */
    @GET("conditions/mountain/{resort_id}/weather")
    suspend fun getMountainWeatherConditions(@Header("Authorization") authorization: String, @Path("resort_id") resortId: String): Response<MountainConditions>

    @GET("conditions/{resort_id}/trails")
    suspend fun getMountainTrailsConditions(@Header("Authorization") authorization: String, @Path("resort_id") resortId: String): Response<MountainTrailResponse>

    @GET("conditions/{resort_id}/lifts")
    suspend fun getMountainLiftsConditions(@Header("Authorization") authorization: String, @Path("resort_id") resortId: String): Response<MountainLiftResponse>
}
