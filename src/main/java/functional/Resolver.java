package functional;

import resolution.ResolutionContext;

/**
 * Produces a value from a given argument.
 */
public interface Resolver {
    /**
     * Produces a value from the given argument.
     */
    Object resolve(ResolutionContext argument);
}
