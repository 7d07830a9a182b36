/*
 * Pager event for a page being displayed, with a displayedAt long. Its toString writes the pager
 * data, then passes displayedAt and a closing brace to LongSuffix.append.
 */
package reporting;

import layoutdata.PagerData;
import longformat.LongSuffix;

public final class PageView extends PageEvent {

    public final long displayedAt;

    public PageView(PagerData pagerData, long displayedAt) {
        super(pagerData);
        this.displayedAt = displayedAt;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReportingEvent.PageView{pagerData=");
        sb.append(this.pagerData);
        sb.append(", displayedAt=");
        return LongSuffix.append(sb, this.displayedAt, '}');
    }
}
