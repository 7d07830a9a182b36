package app.cache;

import app.poidetails.CoroutineUtils;

import contexts.WorkContext;

import flowbuilders.BlockFlow;

import flows.DataFlow;

import jsonformat.JsonFormat;

import storage.KeyValueStore;

/**
 * Only observe does work here. put ignores the key and get always returns null.
 */
public final class FlowCache implements Cache {
    public final KeyValueStore store;
    public final WorkContext scope;
    public final JsonFormat fetcher;

    public FlowCache(KeyValueStore store, WorkContext scope, JsonFormat fetcher) {
        this.store = store;
        this.scope = scope;
        this.fetcher = fetcher;
    }

    @Override // app.cache.Cache
    public final DataFlow observe() {
        // The block runs on the given context, and consecutive equal emissions are dropped.
        return CoroutineUtils.distinct(CoroutineUtils.runOn(new BlockFlow(new FlowObserveBlock(this, null)), this.scope));
    }

    @Override // app.cache.Cache
    public final void put(String key) {
    }

    @Override // app.cache.Cache
    public final Object get(String key) {
        return null;
    }
}
