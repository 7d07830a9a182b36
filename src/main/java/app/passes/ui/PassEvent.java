package app.passes.ui;

/**
 * Base type of the passes-and-tickets list's events.
 */
public abstract class PassEvent {
}
