/*
 * Timed reporting event for a dismissal through a button. It holds the button's id and
 * description, a cancel flag, and the display time inherited from TimedEvent.
 */
package reporting;

import longformat.LongSuffix;

public final class DismissFromButton extends TimedEvent {
    public final String buttonId;
    public final String buttonDescription;
    public final boolean cancel;

    public DismissFromButton(String str, String str2, boolean z, long j) {
        super(j);
        this.buttonId = str;
        this.buttonDescription = str2;
        this.cancel = z;
    }

    /**
     * Writes buttonId, buttonDescription and cancel directly, then passes displayTime and a
     * closing brace to LongSuffix.append and returns its result.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReportingEvent.DismissFromButton{buttonId='");
        sb.append(this.buttonId);
        sb.append("', buttonDescription='");
        sb.append(this.buttonDescription);
        sb.append("', cancel=");
        sb.append(this.cancel);
        sb.append(", displayTime=");
        return LongSuffix.append(sb, this.displayTime, '}');
    }
}
