package app.zalverix;

/**
 * Base type of the actions sent to the expired perks view model.
 */
public abstract class BaseZalveRixAction {
}
