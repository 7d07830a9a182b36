/*
 * Adapts a Retrofit categories call to a Play Services task, so that each callback path completes
 * the given source once, with the body or with an exception. A body with categories is cached in
 * the repository before the task resolves.
 */
package com.renvodex.android.te2.events.events2

import com.google.android.gms.tasks.TaskCompletionSource
import com.renvodex.android.te2.events.events2.rest.Events2CategoriesApiResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FetchCategoryDataCallback(private val taskCompletionSource: TaskCompletionSource<Events2CategoriesApiResponse>)
    : Callback<Events2CategoriesApiResponse> {
    override fun onFailure(call: Call<Events2CategoriesApiResponse>?, t: Throwable?) {
        // A missing throwable still fails the task with a generic message, so waiters are not left
        // pending.
        if (t != null) {
            taskCompletionSource.setException(Exception(t))
        } else {
            taskCompletionSource.setException(Exception("Network failure"))
        }
    }

    override fun onResponse(call: Call<Events2CategoriesApiResponse>?, response: Response<Events2CategoriesApiResponse>?) {
        // An unsuccessful or null response fails the task; only a body with categories
        // resolves it.
        if (response != null && response.isSuccessful) {
            val body = response.body()
            if (body?.categories != null) {
                // Caching first means listeners triggered by setResult can already read the cached
                // categories.
                Events2Repository.storeCategoryCache(body)
                taskCompletionSource.setResult(body)
            } else {
                taskCompletionSource.setException(Exception("Got nothing from network"))
            }
        } else {
            // When response itself is null, the safe call makes the message end in "null".
            taskCompletionSource.setException(Exception("Unsuccessful response: " + response?.code()))
        }
    }
}
