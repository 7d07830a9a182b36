package deeplink

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The app link that the main activity is opened with (MainActivity hands it each intent it is
 * opened with): the link waits here until the main content's nav host opens it on its graph (the routes' deep links),
 * over the home, once, and is then taken off, so that the same link handed in again opens again.
 */
class DeepLinkHandler {
    private val link = MutableStateFlow<Uri?>(null)

    /** The link not yet opened; null while none waits. */
    val pendingLink: StateFlow<Uri?> = link.asStateFlow()

    suspend fun handle(intent: Intent?) {
        // An intent without data (the launcher's) leaves a waiting link as it is.
        val uri = intent?.data ?: return
        // taken off the intent: the nav host would open its activity's intent link itself too, with no home below it
        intent.data = null
        link.emit(uri)
    }

    /** The nav host has opened [uri]: it no longer waits (a newer link that came meanwhile still does). */
    fun opened(uri: Uri) {
        link.compareAndSet(uri, null)
    }
}
