/*
 * Pager event for a swipe from one page to another, with the index and id of each page.
 */
package reporting;

import layoutdata.PagerData;
import stringformat.StringSuffix;

public final class PageSwipe extends PageEvent {

    public final int fromPageIndex;
    public final String fromPageId;
    public final int toPageIndex;
    public final String toPageId;

    /**
     * Arguments come as pager data, then the from index and id, then the to index and id.
     */
    public PageSwipe(PagerData pagerData, int fromPageIndex, String fromPageId, int toPageIndex, String toPageId) {
        super(pagerData);
        this.fromPageIndex = fromPageIndex;
        this.fromPageId = fromPageId;
        this.toPageIndex = toPageIndex;
        this.toPageId = toPageId;
    }

    /**
     * Indices are written before ids; toPageId, the closing quote and the brace go through
     * StringSuffix.append.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PageSwipe{fromPageIndex=");
        sb.append(this.fromPageIndex);
        sb.append(", toPageIndex=");
        sb.append(this.toPageIndex);
        sb.append(", fromPageId='");
        sb.append(this.fromPageId);
        sb.append("', toPageId='");
        return StringSuffix.append(sb, this.toPageId, "'}");
    }
}
