/*
 * Marker interface that only inherits ClientCallbacks and declares no members of its own.
 */
package app.maps.client;

import connection.ClientCallbacks;

public interface ClientListener extends ClientCallbacks {
}
