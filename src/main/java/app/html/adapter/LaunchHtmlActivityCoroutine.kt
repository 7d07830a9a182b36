/*
 * Stores the continuation on the delegate before starting the activity, so the caller stays
 * suspended until something resumes it.
 */
package app.html.adapter

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun SnackbarDelegate.launchHtmlActivity(context: Context, intent: Intent): Unit = suspendCancellableCoroutine { cont ->
    continuation = cont
    context.startActivity(intent)
}
