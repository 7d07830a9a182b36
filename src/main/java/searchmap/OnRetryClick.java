/*
 * Retry-click action with no data; every use shares the single INSTANCE.
 */
package searchmap;

public final class OnRetryClick extends SearchMapAction {
    public static final OnRetryClick INSTANCE = new OnRetryClick();
}
