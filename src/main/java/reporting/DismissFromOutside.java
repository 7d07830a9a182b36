/*
 * Timed reporting event for a dismissal from outside, carrying only the display time, which
 * toString hands to LongSuffix.append after its prefix.
 */
package reporting;

import longformat.LongSuffix;

public final class DismissFromOutside extends TimedEvent {
    public DismissFromOutside(long j) {
        super(j);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReportingEvent.DismissFromOutside{displayTime=");
        return LongSuffix.append(sb, this.displayTime, '}');
    }
}
