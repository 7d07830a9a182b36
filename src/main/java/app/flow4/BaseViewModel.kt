package app.flow4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The screens' view model: it holds the screen's state and hands each event of the screen to onEvent, in the
 * view model's scope.
 */
abstract class BaseViewModel<STATE, EVENT>(initialState: STATE) : ViewModel() {
    @JvmField val state: MutableStateFlow<STATE> = MutableStateFlow(initialState)
    @JvmField val stateFlow: StateFlow<STATE> = state.asStateFlow()
    open val uiState: StateFlow<STATE> get() = stateFlow

    /** The subclasses write the state under these names too; compiled Java reads the fields above. */
    val _state: MutableStateFlow<STATE> get() = state
    val mutableState: MutableStateFlow<STATE> get() = state

    private val oneShotEvents = Channel<Any>(Channel.BUFFERED)

    /** The one-shot events (open a link, dial, share, ...) that the screen collects and acts on once. */
    val events: Flow<Any> = oneShotEvents.receiveAsFlow()

    /** What the screen calls with each event. */
    @JvmField val actionHandler: (EVENT) -> Unit = { event -> viewModelScope.launch { onEvent(event) } }

    open suspend fun onEvent(event: EVENT) {}

    fun updateState(reducer: STATE.() -> STATE) = state.update(reducer)

    fun setState(reducer: (STATE) -> STATE) = state.update(reducer)

    fun sendEvent(event: Any) {
        oneShotEvents.trySend(event)
    }

    fun sendEffect(effect: Any) = sendEvent(effect)
}
