/*
 * Marker interface that adds nothing beyond what ClientBase declares.
 */
package app.maps.client;

public interface Client extends ClientBase {
}
