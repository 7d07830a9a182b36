package navigation;

/**
 * A navigation command that the dispatcher sends and the navigation host carries out.
 */
public abstract class NavCommand {
}
