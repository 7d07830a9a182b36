package app.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import timber.log.Timber

/** The flow with its failure logged and ended there (the home's loaders collect it on). */
fun <T> Flow<T>.catchErrors(): Flow<T> = catch { Timber.e(it) }
