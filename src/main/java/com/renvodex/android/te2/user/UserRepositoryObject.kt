/*
 * Holds one process-wide LiveData for plugin preference changes.
 * notifyDataSetPluginPreferencesChanged posts Unit from any thread, so the value carries only the
 * fact that a change happened.
 */
package com.renvodex.android.te2.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object UserRepositoryObject {
    val notifyDataSetPluginPreferencesChangedLiveData: LiveData<Unit>
        get() = notifyDataSetPluginPreferencesChangedMutableLiveData

    private val notifyDataSetPluginPreferencesChangedMutableLiveData = MutableLiveData<Unit>()

    fun notifyDataSetPluginPreferencesChanged() {
        notifyDataSetPluginPreferencesChangedMutableLiveData.postValue(Unit)
    }
}
