/*
 * Holds which toolbar layout is current, out of home, map and store. It starts as HOME, and each
 * setup method simply overwrites the state.
 */
package io.te2.refapp.appbar

import androidx.lifecycle.ViewModel

class AppBarViewModel : ViewModel() {

    enum class ToolbarState {
        HOME,
        MAP,
        STORE
    }

    var toolbarState: ToolbarState = ToolbarState.HOME

    fun setupHomeToolbar() {
        toolbarState = ToolbarState.HOME
    }

    fun setupMapsToolbar() {
        toolbarState = ToolbarState.MAP
    }

    fun setupStoreToolbar() {
        toolbarState = ToolbarState.STORE
    }
}
