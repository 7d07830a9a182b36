package functional;

/**
 * Used to fetch an object.  This is useful for decoupling the action of fetching
 * something from the action of consuming it.
 */
public interface Supplier {
    /**
     * Called whenever the consumer needs the value. The interface itself imposes no caching.
     */
    Object get();
}
