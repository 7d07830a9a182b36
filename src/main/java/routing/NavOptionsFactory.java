package routing;

import androidx.navigation.NavOptions;

/**
 * The navigation options that a route uses when it asks for none: no single-top, no pop-up and no
 * animations.
 */
public final class NavOptionsFactory {
    private NavOptionsFactory() {
    }

    public static NavOptions defaults() {
        return new NavOptions.Builder().build();
    }
}
