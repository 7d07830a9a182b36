package app.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import timber.log.Timber

/** The flow with its failure logged and ended there (written from the home's loaders, which collect it on). */
fun <T> Flow<T>.catchErrors(): Flow<T> = catch { Timber.e(it) }
