/*
 * Base for reporting events that carry a long display time.
 */
package reporting;

import base.BaseEvent;

public abstract class TimedEvent extends BaseEvent {

    public final long displayTime;

    public TimedEvent(long j) {
        this.displayTime = j;
    }
}
