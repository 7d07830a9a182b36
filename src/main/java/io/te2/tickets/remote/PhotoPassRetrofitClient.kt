/*
 * Wraps a Retrofit service for the photopass endpoint: a GET that reads a photo record by vendor,
 * island and filename, and a multipart POST that uploads an image with the same three fields. The
 * service is built once per client, and each public call runs on Dispatchers.IO and returns the
 * raw Response, so callers must check isSuccessful and the body themselves.
 */
package io.te2.tickets.remote

import com.renvodex.te2.core.auth.AuthManager
import com.renvodex.te2.core.network.RetrofitApiBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The pass-photo service at the tickets config's photoPassBaseUrl: reads a pass's photo and uploads a new one, each
 * call on Dispatchers.IO, handing back the raw Response.
 */
class PhotoPassRetrofitClient(baseUrl: String, authManager: AuthManager?) {

    interface PhotoPassService {
        /**
         * Retrofit leaves a null island out of the query string.
         */
        @GET("photopass")
        suspend fun getPhotoPass(@Query("vendor") vendor: String, @Query("island") island: String?,
                                 @Query("filename") filename: String): Response<PhotoPassResponse>

        @Multipart
        @POST("photopass")
        suspend fun uploadPhotoPass(@Part vendor: MultipartBody.Part, @Part island: MultipartBody.Part,
                                    @Part filename: MultipartBody.Part, @Part image: MultipartBody.Part): Response<Unit>
    }

    /**
     * authManager(it) is applied only when an AuthManager is given; with null the builder is used
     * as obtained.
     */
    private val service: PhotoPassService = RetrofitApiBuilder.getInstance()
            .apply { authManager?.let { authManager(it) } }
            .build(baseUrl)
            .build()
            .create(PhotoPassService::class.java)

    suspend fun getPhotoPass(vendor: String, island: String?, filename: String): Response<PhotoPassResponse> =
            withContext(Dispatchers.IO) { service.getPhotoPass(vendor, island, filename) }

    suspend fun uploadPhotoPass(vendor: MultipartBody.Part, island: MultipartBody.Part, filename: MultipartBody.Part,
                                image: MultipartBody.Part): Response<Unit> =
            withContext(Dispatchers.IO) { service.uploadPhotoPass(vendor, island, filename, image) }
}
