package app.common2;

/**
 * Base type of the add-pass how-to example screen's events; its one event is DefaultPlaceholder (the
 * close button).
 */
public abstract class Placeholder {
}
