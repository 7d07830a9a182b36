/*
 * Publishes navigation commands to collectors through a hot shared flow. emit pushes onto events,
 * and eventFlow exposes the same stream read-only. The flow keeps no replay and buffers up to 10
 * commands for slow collectors.
 */
package app.events2;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import navigation.NavCommand;
import navigation.NavigationManager;

public final class EventChannel implements NavigationManager {
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 10, BufferOverflow.SUSPEND);
    public final SharedFlow eventFlow = FlowKt.asSharedFlow(this.events);
    /** Commands that carry arguments or pop the back stack wait here until the navigation host takes them. */
    public final Channel pendingEvents = ChannelKt.Channel(Channel.UNLIMITED, BufferOverflow.SUSPEND, null);

    public final void emit(NavCommand command) {
        // tryEmit never suspends. With no collectors the command is not kept, and when the buffer
        // is full the false result is ignored and the command is lost.
        this.events.tryEmit(command);
    }
}
