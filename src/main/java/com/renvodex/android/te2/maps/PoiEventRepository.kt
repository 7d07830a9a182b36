/*
 * Fetches the events tied to one POI and hands the outcome back as a Play services Task. Each
 * fetch enqueues an asynchronous call and settles its own TaskCompletionSource from the callback,
 * so the task ends once with either a body or an exception.
 */
package com.renvodex.android.te2.maps

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.renvodex.android.te2.maps.poi.PoiEventApiResponse
import com.renvodex.android.te2.maps.service.PoiEventRetrofitClient
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Repository for Poi Event data and operations
 */
object PoiEventRepository {

    private val client: PoiEventRetrofitClient

    init {
        val config = MapsModule.getInstance().mapsModuleConfig
        // The language is read once, at first use of this object, so later locale changes do not
        // reach the client.
        val lang = Locale.getDefault().language
        val baseSettings = config.baseSettings
        client = PoiEventRetrofitClient(baseSettings, lang)
    }

    fun fetchEventsByPoiId(poiId: String) : Task<PoiEventApiResponse> {
        val tcs: TaskCompletionSource<PoiEventApiResponse> = TaskCompletionSource()
        client.getEventsForPoi(poiId).enqueue(object: Callback<PoiEventApiResponse> {
            override fun onFailure(call: Call<PoiEventApiResponse>, t: Throwable) {
                tcs.setException(Exception(t))
            }

            override fun onResponse(call: Call<PoiEventApiResponse>, response: Response<PoiEventApiResponse>) {
                // A non-2xx status or a missing body both fail the task; only a present body
                // yields a result.
                if(response.isSuccessful) {
                    response.body()?.run {
                        tcs.setResult(this)
                    } ?: tcs.setException(Exception("Got nothing from network"))
                } else {
                    tcs.setException(Exception("response is not successful ${response.code()}"))
                }
            }
        })
        return tcs.task
    }
}
