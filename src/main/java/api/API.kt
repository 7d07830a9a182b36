package api

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** A back-end call's state as the profile screens collect it: loading, its data, or its failure's message. */
sealed class API<out T> {
    object Loading : API<Nothing>()

    data class Error(val message: String?) : API<Nothing>()

    data class Success<T>(val data: T) : API<T>()
}

/** The call as its states: loading, then its result or what it threw. */
fun <T> (suspend () -> T).asFlow(): Flow<API<T>> = flow {
    emit(API.Loading)
    val result = try {
        API.Success(this@asFlow())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        API.Error(e.message)
    }
    emit(result)
}
