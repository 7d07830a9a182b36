package navigation;

/**
 * The name under which the view models and the app component know the navigation dispatcher.
 */
public class Navigator extends NavigationDispatcher {
    public Navigator(NavigationManager navigationManager) {
        super(navigationManager);
    }

    public static void navigateToRoute(NavigationDispatcher navigator, String route) {
        NavigationDispatcher.navigateToRouteDefault(navigator, route);
    }
}
