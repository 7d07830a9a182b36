/*
 * Adds a lifecycle observer to the current LifecycleOwner while this composable is in composition
 * and removes it on disposal or when the owner changes. Only ON_RESUME and ON_PAUSE are passed on
 * to the callbacks.
 */
package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** Calls [onResume] and [onPause] as the screen's lifecycle resumes and pauses. */
@Composable
fun OnLifecycleEvent(onResume: () -> Unit = {}, onPause: () -> Unit = {}) {
    val owner = LocalLifecycleOwner.current
    // rememberUpdatedState lets the observer call the newest lambdas without being registered
    // again.
    val resume by rememberUpdatedState(onResume)
    val pause by rememberUpdatedState(onPause)
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> resume()
                Lifecycle.Event.ON_PAUSE -> pause()
                else -> Unit
            }
        }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}
