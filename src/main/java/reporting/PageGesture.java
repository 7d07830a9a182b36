/*
 * Pager event for a gesture, holding the gesture id and reporting metadata. Its toString writes
 * the id part and passes the builder, metadata and closing brace to the same helper PageAction
 * uses.
 */
package reporting;

import json.Numbers;
import layoutdata.PagerData;

public final class PageGesture extends PageEvent {

    public final String gestureId;
    public final Numbers reportingMetadata;

    public PageGesture(String str, Numbers numbers, PagerData pagerData) {
        super(pagerData);
        this.gestureId = str;
        this.reportingMetadata = numbers;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PageGesture{gestureId='");
        sb.append(this.gestureId);
        sb.append("', reportingMetadata=");
        return com.fenravik.api.models.approval_flow.a_2.g(sb, this.reportingMetadata, '}');
    }
}
