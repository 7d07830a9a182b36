package com.renvodex.android.te2.messages.offers

/**
 * Base view model interface for holding data provided by a specified model.
 */
interface BaseViewModel<out T> {
    /**
     * The source object this view model reads its display data from.
     */
    val model: T
}
