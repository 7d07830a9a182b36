package app.commerce

import app.auth.ConfirmSignUpCoroutine
import app.coroutines.CoroutineLauncher
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps one repository call so its single result can be emitted into a flow.
 */
class RepositoryFlowCollector(
        private val tokenManager: CommerceTokenManager,
        private val query: String,
        private val scope: String,
) {

    /**
     * Emits exactly one value per collection, and whatever the repository call returns is passed
     * through unchanged.
     */
    suspend fun collect(collector: FlowCollector<Any?>) {
        val repository = tokenManager.repository
        // runs the repository call on the repository's own dispatcher and emits its single result
        val result = CoroutineLauncher.runOn(repository.dispatcher, ConfirmSignUpCoroutine(query, scope))
        collector.emit(result)
    }
}
