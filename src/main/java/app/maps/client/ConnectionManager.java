/*
 * Contract for opening and closing a connection, querying its capabilities, version and state, and
 * sending string messages.
 */
package app.maps.client;

import java.util.Set;

import services.ConnectionOptions;

public interface ConnectionManager {
    void connect(ConnectionOptions connectionOptions, Set set);

    void disconnect();

    Set getCapabilities();

    int getVersion();

    boolean isConnected();

    void sendMessage(String str);
}
