/*
 * Refresh-click action with no data; every use shares the single INSTANCE.
 */
package searchmap;

public final class OnRefreshClick extends SearchMapAction {
    public static final OnRefreshClick INSTANCE = new OnRefreshClick();
}
