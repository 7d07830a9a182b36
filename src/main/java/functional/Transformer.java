package functional;

/**
 * Used to transform the provided object into another object.
 */
public interface Transformer {
    /**
     * Gets an input and produces another object. This allows for converting one
     * type of data into another.
     */
    Object apply(Object object);
}
