package torrovex;

/**
 * Base type of the pass-perks screen's one-off effects.
 */
public abstract class PassPerkEffect {
}
