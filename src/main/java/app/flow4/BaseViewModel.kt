package app.flow4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The screens' view model: it holds the screen's state and hands each event of the screen to onEvent, in the
 * view model's scope.
 */
abstract class BaseViewModel<STATE, EVENT>(initialState: STATE) : ViewModel() {
    val state: MutableStateFlow<STATE> = MutableStateFlow(initialState)
    val stateFlow: StateFlow<STATE> = state.asStateFlow()
    val uiState: StateFlow<STATE> get() = stateFlow

    /** What the screen calls with each event. */
    val actionHandler: (EVENT) -> Unit = { event -> viewModelScope.launch { onEvent(event) } }

    abstract suspend fun onEvent(event: EVENT)
}
