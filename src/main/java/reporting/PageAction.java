/*
 * Pager event for an action on a page, holding the action id and reporting metadata alongside the
 * pager data.
 */
package reporting;

import json.Numbers;
import layoutdata.PagerData;

public final class PageAction extends PageEvent {

    public final String actionId;

    public final Numbers reportingMetadata;

    public PageAction(String str, Numbers reportingMetadata, PagerData pagerData) {
        super(pagerData);
        this.actionId = str;
        this.reportingMetadata = reportingMetadata;
    }

    /**
     * Writes the action id part here, then hands the builder, the metadata and a closing brace to
     * a helper whose result is returned.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PageAction{actionId='");
        sb.append(this.actionId);
        sb.append("', reportingMetadata=");
        return com.fenravik.api.models.approval_flow.a_2.g(sb, this.reportingMetadata, '}');
    }
}
