/*
 * Wraps an activity so its default ViewModel factory is read on every invocation, not captured
 * once.
 */
package io.te2.refapp

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
