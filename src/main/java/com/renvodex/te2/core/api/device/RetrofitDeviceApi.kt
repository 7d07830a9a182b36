/*
 * Retrofit interface that posts device information as a JSON body to user/device, relative to the
 * base URL.
 */
package com.renvodex.te2.core.api.device

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

private const val API_PUT_DEVICE_INFO = "user/device"

interface RetrofitDeviceApi {
    @POST(API_PUT_DEVICE_INFO)
    suspend fun putDeviceInformation(
            @Body deviceInformation: DeviceInformation
    ): Response<Unit>
}
