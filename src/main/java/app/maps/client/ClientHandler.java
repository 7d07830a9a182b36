/*
 * Marker interface that only inherits ClientStateCallbacks and declares no members.
 */
package app.maps.client;

import connection.ClientStateCallbacks;

public interface ClientHandler extends ClientStateCallbacks {
}
