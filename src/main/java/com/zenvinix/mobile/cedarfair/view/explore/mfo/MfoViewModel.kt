/*
 * Loads the MFO view state, which starts as MfoViewState(null, false). Init reads "fimsId" (an
 * empty string if missing) and "isMenu" (false if missing) from saved state, then passes them with
 * this view model into MfoLoad, which runs through l0_2.f0 on viewModelScope.
 */
package com.zenvinix.mobile.cedarfair.view.explore.mfo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import bb.l0_2

import app.mfo.MfoLoad
import app.mfo.MfoViewState

import park.venue.ParkInfoProvider

import app.flow4.BaseViewModel

import navigation.Navigator

class MfoViewModel(
    savedStateHandle: SavedStateHandle,
    val parkInfoProvider: ParkInfoProvider,
    val navigationDispatcher: Navigator,
) : BaseViewModel<MfoViewState, Any>(MfoViewState(null, false)) {

    init {
        val fimsId = savedStateHandle.get<String?>("fimsId").orEmpty()
        val isMenu = savedStateHandle.get<Boolean?>("isMenu") ?: false
        l0_2.f0(viewModelScope, null, null, MfoLoad(this, fimsId, isMenu, null), 3)
    }

}
