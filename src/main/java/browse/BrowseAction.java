package browse;

/**
 * An action of the browse list: an item click, or nothing.
 */
public abstract class BrowseAction {
}
