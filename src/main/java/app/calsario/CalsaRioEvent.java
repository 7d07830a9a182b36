package app.calsario;

/**
 * Base type of the birthday and demographics form's events.
 */
public abstract class CalsaRioEvent {
}
