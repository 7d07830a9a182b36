package more;

/**
 * Base type of the More screen's actions (a fixed menu entry, a dynamic entry's link).
 */
public abstract class MoreAction {
}
