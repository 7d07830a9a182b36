/*
 * Resume state for LocationFetcher.fetch, with slots for a PoiLocation and a Location plus the
 * last result and a label.
 */
package location;

import android.location.Location;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.poi2.PoiLocation;

public final class LocationFetchContinuation extends ContinuationImpl {
    public PoiLocation L$0;
    public Location L$1;
    public Object result;
    public int label;
    public final LocationFetcher this$0;

    public LocationFetchContinuation(LocationFetcher fetcher, Continuation continuation) {
        super(continuation);
        this.this$0 = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's top bit while keeping its low bits, then re-enters fetch with two nulls and
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetch(null, null, this);
    }
}
