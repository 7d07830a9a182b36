/*
 * Carries a category's id and display name into CategoryEventsListFragment.newInstance.
 */
package com.renvodex.android.te2.events.fragment

data class CategoryData(
        val categoryId: String,
        val categoryName: String
)
