package com.renvodex.android.te2.events.events2

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.renvodex.android.te2.events.events2.Events2Repository.eventCategoryData
import com.renvodex.android.te2.events.events2.rest.Events2CategoriesApiResponse

/**
 * Continuation to read the category data cache into the in-memory category data and return it
 *
 */
internal object ReadCategoryCacheContinuation: Continuation<Events2CategoriesApiResponse, Events2CategoriesApiResponse> {
    override fun then(it: Task<Events2CategoriesApiResponse>): Events2CategoriesApiResponse? {
        // Overwrites the in-memory data even when the result is null, so an empty cache read
        // clears previously held categories.
        eventCategoryData = it.result
        return eventCategoryData
    }
}
