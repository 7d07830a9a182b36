/*
 * Reads the activity's ViewModelStore on each invocation, giving it out through a function object.
 */
package io.te2.refapp

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
