/*
 * Contract for a backing bitmap store. putWithSize takes a size the caller has already computed.
 */
package app.bitmapcache;

import android.graphics.Bitmap;

import java.util.Map;

public interface BitmapCacheStore {
        void trimToSize(int i);

        CacheValue get(CacheKey key);

        void putWithSize(CacheKey key, Bitmap bitmap, Map map, int size);
    }
