/*
 * Base for reporting events tied to a pager, holding its PagerData.
 */
package reporting;

import layoutdata.PagerData;

import base.BaseEvent;

public abstract class PageEvent extends BaseEvent {

    public final PagerData pagerData;

    public PageEvent(PagerData pagerData) {
        this.pagerData = pagerData;
    }
}
