package confirmation;

/**
 * Base type of the confirmation screen's events.
 */
public abstract class StateHolder {
}
