package torrovex;

/**
 * Base type of the pass-perks screen's events.
 */
public abstract class PassPerkEvent {
}
