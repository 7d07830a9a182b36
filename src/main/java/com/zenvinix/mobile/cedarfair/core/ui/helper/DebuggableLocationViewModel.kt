/*
 * Maps the listener's location to a flag that is true when a location is present, shared from
 * false and kept alive for five seconds after the last subscriber leaves.
 */
package com.zenvinix.mobile.cedarfair.core.ui.helper

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import location.LocationListener

class DebuggableLocationViewModel(
    locationListener: LocationListener,
) : ViewModel() {

    init {
        locationListener.location.map {
            it != null
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
    }
}
