/*
 * Cache whose observe builds a cold flow from FlowObserveBlock, which is handed this instance,
 * runs that upstream on the dispatcher held in scope, and drops consecutive equal emissions.
 */
package app.cache;

import account.AccountCoroutineScope;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlinx.serialization.json.Json;

public final class FlowCache implements Cache {
    public final AccountCoroutineScope store;
    public final CoroutineDispatcher scope;
    public final Json fetcher;

    public FlowCache(AccountCoroutineScope store, CoroutineDispatcher scope, Json fetcher) {
        this.store = store;
        this.scope = scope;
        this.fetcher = fetcher;
    }

    @Override // app.cache.Cache
    public final Flow observe() {
        // flowOn affects only the flow built before it, so distinctUntilChanged runs in the
        // collector's context while the block itself runs on scope.
        return FlowKt.distinctUntilChanged(FlowKt.flowOn(FlowKt.flow(new FlowObserveBlock(this, null)), this.scope));
    }

    @Override // app.cache.Cache
    public final void put(String key) {
    }

    @Override // app.cache.Cache
    public final Object get(String key) {
        return null;
    }
}
