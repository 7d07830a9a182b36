package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import timber.log.Timber

/** The flow, its failure logged and ending it (PoiDetailsViewModel's favourite status). */
fun <T> Flow<T>.catchErrors(): Flow<T> = catch { Timber.e(it) }
