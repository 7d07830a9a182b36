package navigation;

/**
 * Where the dispatcher hands its navigation commands (the program's EventChannel).
 */
public interface NavigationManager {
}
