package app.network2;

import app.api.ApiService;
import app.park.ParkDataStore;

import io.ktor.client.HttpClient;

/**
 * ApiService holding an HttpClient dependency and the park data store, both fixed at construction.
 */
public final class DependencyPairProvider implements ApiService {

    public final HttpClient dependency;
    public final ParkDataStore store;

    public DependencyPairProvider(HttpClient dependency, ParkDataStore parkDataStore) {
        this.dependency = dependency;
        this.store = parkDataStore;
    }
}
