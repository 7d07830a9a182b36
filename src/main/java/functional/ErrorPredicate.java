package functional;

/**
 * Used to test whether the specified error and value pass some criteria.
 */
public interface ErrorPredicate {
    /**
     * Evaluates the given arguments.
     */
    boolean test(Object object, Throwable throwable);
}
