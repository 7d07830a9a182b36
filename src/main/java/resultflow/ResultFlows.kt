package resultflow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import timber.log.Timber

/** The results with a failure of their source logged rather than thrown (LookupViewModel). */
fun <T> Flow<T>.handleResult(): Flow<T> = catch { Timber.e(it) }
