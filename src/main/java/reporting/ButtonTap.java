/*
 * Reporting event for a button tap, carrying the button id and reporting metadata.
 */
package reporting;

import base.BaseEvent;
import json.Numbers;
import stringformat.StringSuffix;

public final class ButtonTap extends BaseEvent {

    public final String buttonId;

    public final Numbers reportingMetadata;

    public ButtonTap(String str, Numbers reportingMetadata) {
        super();
        this.buttonId = str;
        this.reportingMetadata = reportingMetadata;
    }

    /**
     * Only buttonId is passed to StringSuffix.append; reportingMetadata is not part of the text.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReportingEvent.ButtonTap{buttonId='");
        return StringSuffix.append(sb, this.buttonId, "'}");
    }
}
