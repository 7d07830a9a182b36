/*
 * Wraps an outcome as either a Success carrying data or an Error carrying an exception.
 */
package com.renvodex.te2.core.model

sealed class Response<out T : Any> {
    data class Success<out T : Any>(
            val data: T
    ) : Response<T>()

    data class Error<out T : Any>(
            val exception: Exception
    ) : Response<T>()
}
