/*
 * Client implementation with no behaviour; ClientBase.DEFAULT holds one instance.
 */
package app.maps.client;

public final class NoOpClient implements Client {
    public NoOpClient() {
    }
}
