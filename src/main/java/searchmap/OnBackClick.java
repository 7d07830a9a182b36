/*
 * Back-click action with no data; every use shares the single INSTANCE.
 */
package searchmap;

public final class OnBackClick extends SearchMapAction {
    public static final OnBackClick INSTANCE = new OnBackClick();
}
