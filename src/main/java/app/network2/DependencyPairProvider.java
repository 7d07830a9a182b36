package app.network2;

import app.api.ApiService;
import app.park.ParkDataStore;

import io.ktor.client.HttpClient;

import kotlin.coroutines.Continuation;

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

    @Override
    public Object getAttractions(String uid, String date, Continuation continuation) {
        return AttractionTimesCallKt.attractionTimesCall(this, uid, date, continuation);
    }
}
