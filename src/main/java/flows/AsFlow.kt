package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import loading.LoadState

/**
 * A flow's values as the view models read them: Loading
 * first, then each value as a Success, and a failure as an Error that ends the flow.
 */
fun <T> Flow<T>.asFlow(): Flow<LoadState<T>> =
    map<T, LoadState<T>> { LoadState.Success(it) }
        .onStart { emit(LoadState.Loading) }
        .catch { emit(LoadState.Error(it)) }
