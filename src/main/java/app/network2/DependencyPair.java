package app.network2;

import app.park.ParkDataStore;

import io.ktor.client.HttpClient;

/**
 * Holds an HttpClient dependency together with the park data store; both references are fixed after
 * construction.
 */
public final class DependencyPair {

    public final ParkDataStore store;
    public final HttpClient dependency;

    public DependencyPair(HttpClient dependency, ParkDataStore parkDataStore) {
        this.dependency = dependency;
        this.store = parkDataStore;
    }
}
