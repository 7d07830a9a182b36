package bottomnav;

/**
 * An event of the bottom navigation bar, handled by its view model.
 */
public abstract class BottomNavEvent {
}
