package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/** Collects the flow for its side effects until it ends (LookupViewModel). */
suspend fun <T> Flow<T>.collectFlow() = collect()
