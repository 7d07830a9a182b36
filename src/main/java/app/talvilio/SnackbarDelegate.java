package app.talvilio;

/**
 * Base type of the park hours screen's one-shot events, which the screen collects from the view model.
 */
public abstract class SnackbarDelegate {
}
