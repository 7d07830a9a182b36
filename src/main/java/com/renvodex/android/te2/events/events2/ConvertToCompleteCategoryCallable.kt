/*
 * Wraps the conversion of a stored categories API response into complete categories as a Callable.
 */
package com.renvodex.android.te2.events.events2

import com.renvodex.android.te2.events.Events2Module
import com.renvodex.android.te2.events.events2.rest.Events2CategoriesApiResponse

import java.util.concurrent.Callable

class ConvertToCompleteCategoryCallable(private val events2CategoriesApiResponse: Events2CategoriesApiResponse) :
        Callable<List<CompleteEventsCategory>> {
    /**
     * The thumbor URL is read from the module config when call runs, not when the callable is
     * built.
     */
    override fun call(): List<CompleteEventsCategory> =
        CompleteEventsCategory.createInstances(events2CategoriesApiResponse,
                Events2Module.config.thumborFullURL)
}
