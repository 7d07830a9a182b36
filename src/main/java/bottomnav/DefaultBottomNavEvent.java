/*
 * Provides one shared instance of a bottom nav event that carries no data.
 */
package bottomnav;

public final class DefaultBottomNavEvent extends BottomNavEvent {
    public static final DefaultBottomNavEvent INSTANCE = new DefaultBottomNavEvent();
}
