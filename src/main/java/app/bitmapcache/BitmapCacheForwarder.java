/*
 * Memory-cache layer that stores nothing and answers every lookup with null. put works out the
 * bitmap's size with u9.i_2.t and passes it, along with the key and extras, to the store's
 * putWithSize.
 */
package app.bitmapcache;

import android.graphics.Bitmap;

import java.util.Map;

// Keeps nothing itself and hands every bitmap on to the store.
public final class BitmapCacheForwarder implements BitmapCache {

    public final BitmapCacheStore cache;

    public BitmapCacheForwarder(BitmapCacheStore store) {
        this.cache = store;
    }

    @Override
    public final void trimToSize(int i) {
    }

    @Override
    public final CacheValue get(CacheKey key) {
        return null;
    }

    @Override
    public final void put(CacheKey key, Bitmap bitmap, Map map) {
        // The size is computed once here, so the store gets it ready-made.
        int size = u9.i_2.t(bitmap);
        this.cache.putWithSize(key, bitmap, map, size);
    }
}
