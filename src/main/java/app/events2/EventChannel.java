package app.events2;

import kotlinx.coroutines.flow.MutableSharedFlow;
import flows.SharedFlowView;
import flows.SharedFlows;

import navigation.NavCommand;
import navigation.NavigationManager;

public final class EventChannel implements NavigationManager {
    /**
     * With no replay and a buffer of 10, tryEmit never suspends; commands arriving while the
     * buffer is full are lost.
     */
    public final MutableSharedFlow events = SharedFlows.MutableSharedFlow(0, 10, null, 5);
    public final SharedFlowView eventFlow = new SharedFlowView(this.events);

    public final void emit(NavCommand command) {
        // The result of tryEmit is ignored, so a dropped command is never reported.
        this.events.tryEmit(command);
    }
}
