/*
 * Reporting event for a form being shown. Its toString puts the FormInfo's own text between single
 * quotes before the closing brace.
 */
package reporting;

import base.BaseEvent;
import core.FormInfo;

public final class FormDisplay extends BaseEvent {
    public final FormInfo formInfo;

    public FormDisplay(FormInfo formInfo) {
        super();
        this.formInfo = formInfo;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReportingEvent.FormDisplay{formInfo='");
        sb.append(this.formInfo);
        sb.append("'}");
        return sb.toString();
    }
}
