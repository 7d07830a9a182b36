/*
 * Size-bounded in-memory bitmap cache in front of a BitmapCacheStore. Entries live in an
 * EvictingLruCache, weighted by each bitmap's computed size. Whatever leaves the LRU, and any
 * bitmap bigger than its maximum, is handed to the store with its size. get consults only the LRU.
 */
package app.bitmapcache;

import android.graphics.Bitmap;

import java.util.Map;

import r0.LruCache;

public final class SizedBitmapCache implements BitmapCache {

    public final BitmapCacheStore cache;
    public final EvictingLruCache lruCache;

    public SizedBitmapCache(int i, BitmapCacheStore store) {
        this.cache = store;
        this.lruCache = new EvictingLruCache(i, this);
    }

    @Override
    public final void trimToSize(int i) {
        // Level 40 or above trims to -1; levels 10 to 19 trim to half the current size; other
        // levels do nothing. For example, level 15 with a current size of 900 trims to 450.
        if (i >= 40) {
            this.lruCache.i(-1);
            return;
        }
        if (10 <= i && i < 20) {
            LruCache lru = this.lruCache;
            int currentSize;
            // The current size and the maximum are both read under the LRU's lock object c.
            synchronized (lru.c) {
                currentSize = lru.d;
            }
            lru.i(currentSize / 2);
        }
    }

    @Override
    public final CacheValue get(CacheKey key) {
        CacheValue value;
        SizedEntry entry = (SizedEntry) this.lruCache.c(key);
        if (entry != null) {
            value = new CacheValue(entry.bitmap, entry.extras);
        } else {
            value = null;
        }
        return value;
    }

    // Bitmaps larger than the cache limit go straight to the backing store.
    @Override
    public final void put(CacheKey key, Bitmap bitmap, Map map) {
        int i = u9.i_2.t(bitmap);
        LruCache lru = this.lruCache;
        int maxSize;
        synchronized (lru.c) {
            maxSize = lru.a;
        }

        // Example: with a maximum of 4,000,000, a bitmap sized 8,294,400 skips the LRU and goes
        // straight to the store.
        if (i <= maxSize) {
            this.lruCache.d(key, new SizedEntry(bitmap, map, i));
        } else {
            this.lruCache.e(key);
            this.cache.putWithSize(key, bitmap, map, i);
        }
    }
}
