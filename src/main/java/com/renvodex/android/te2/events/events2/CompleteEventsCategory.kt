/*
 * Wraps API categories with a base URL so each category's image path becomes a full URL;
 * createInstances builds one wrapper per category, in response order.
 */
package com.renvodex.android.te2.events.events2

import com.renvodex.android.te2.events.events2.rest.Events2CategoriesApiResponse
import com.renvodex.android.te2.events.events2.rest.Events2Category

data class CompleteEventsCategory(private val category: Events2Category, private val baseUrl: String) {

    val id: String
        get() = category.id

    val label: String
        get() = category.label

    /**
     * Only the first image counts; a category with no images yields an empty string, not the bare
     * baseUrl.
     */
    val imageUrl: String
        get() = if (category.images.isNotEmpty()) baseUrl + category.images[0].src else ""

    companion object {
        fun createInstances(categoryApiResponse: Events2CategoriesApiResponse, baseUrl: String): List<CompleteEventsCategory> {
            val completeCategories = ArrayList<CompleteEventsCategory>()
            for (category in categoryApiResponse.categories) {
                completeCategories.add(CompleteEventsCategory(category, baseUrl))
            }
            return completeCategories
        }
    }
}
