package app.network2;

import app.park.ParkDataStore;

import e40.d_2;

/**
 * Holds a d_2 dependency together with the park data store; both references are fixed after
 * construction.
 */
public final class DependencyPair {

    public final ParkDataStore store;
    public final d_2 dependency;

    public DependencyPair(d_2 dependency, ParkDataStore parkDataStore) {
        this.dependency = dependency;
        this.store = parkDataStore;
    }
}
