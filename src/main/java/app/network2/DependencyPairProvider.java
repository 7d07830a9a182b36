package app.network2;

import app.api.ApiService;
import app.park.ParkDataStore;

import e40.d_2;

/**
 * ApiService holding a d_2 dependency and the park data store, both fixed at construction.
 */
public final class DependencyPairProvider implements ApiService {

    public final d_2 dependency;
    public final ParkDataStore store;

    public DependencyPairProvider(d_2 dependency, ParkDataStore parkDataStore) {
        this.dependency = dependency;
        this.store = parkDataStore;
    }
}
