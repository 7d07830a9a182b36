package com.renvodex.te2.core.coroutine

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * CoroutineViewModel allows a view model class that implements and stores its own coroutine
 * scope. Scope is started off as Dispatchers.Main, so launch coroutines with Dispatchers.Default
 * for work that should run off the main thread.
 */
open class CoroutineViewModel : ViewModel(), CoroutineScope {

    /**
     * A SupervisorJob keeps one failed child from cancelling its sibling coroutines.
     */
    val job: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Cancelling the job stops every coroutine launched in this scope once the view model is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

}
