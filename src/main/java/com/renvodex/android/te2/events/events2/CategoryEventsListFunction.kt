/*
 * Keeps only events whose hasCategory accepts the given category id; a null input list yields
 * null.
 */
package com.renvodex.android.te2.events.events2

import androidx.arch.core.util.Function

class CategoryEventsListFunction(private val categoryId: String) :
        Function<List<CompleteEvent>?, List<CompleteEvent>?> {

    override fun apply(input: List<CompleteEvent>?): List<CompleteEvent>? =
        input?.filter { it.hasCategory(categoryId) }
}
