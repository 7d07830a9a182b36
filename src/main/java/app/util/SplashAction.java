package app.util;

/**
 * An action of the splash screen, such as retrying the start-up load.
 */
public abstract class SplashAction implements splash.SplashScreenEvent {
}
