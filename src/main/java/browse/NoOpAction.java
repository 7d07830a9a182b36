/*
 * Browse action with no data, shared through its single INSTANCE.
 */
package browse;

public final class NoOpAction extends BrowseAction {
    public static final NoOpAction INSTANCE = new NoOpAction();
}
