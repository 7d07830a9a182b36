/*
 * Holds one shared NoOpClient instance in the constant DEFAULT.
 */
package app.maps.client;

public interface ClientBase {
    public static final NoOpClient DEFAULT = new NoOpClient();
}
