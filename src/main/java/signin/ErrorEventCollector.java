/*
 * Flow collector, shared as INSTANCE, that logs the error of each AppErrorEvent and ignores every
 * other AppEvent.
 */
package signin;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import events.AppErrorEvent;

import events.AppEvent;

import kotlinx.coroutines.flow.FlowCollector;

import logging.Logger;

public final class ErrorEventCollector implements FlowCollector {
    public static final ErrorEventCollector INSTANCE = new ErrorEventCollector();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        AppEvent appEvent = (AppEvent) value;
        if (appEvent instanceof AppErrorEvent) {
            Logger.INSTANCE.logException(((AppErrorEvent) appEvent).error);
        }
        // Returns Unit immediately without suspending, so collection continues after each event.
        return Unit.INSTANCE;
    }
}
