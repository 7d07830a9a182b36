/*
 * LruCache subclass serving two unrelated uses, chosen by the mode set in the constructor. In mode
 * 0 each SizedEntry is weighted by its stored size, a is never asked to create a value, and every
 * entry reported through b goes to the owning SizedBitmapCache's backing store. In mode 1 the
 * capacity is 20 and every entry counts as 1. There, a loads the config for a string id through
 * the i1_2 store, from its database or from its in-memory map, and returns whatever the store's k
 * cache then holds.
 */
package app.bitmapcache;

import android.text.TextUtils;

import app.util2.l0_2;

import com.google.android.gms.internal.measurement.d0_2;
import com.google.android.gms.internal.measurement.j2_2;

import gj.x_2;

import r0.LruCache;

import app.automation.parse.h0_2;
import app.automation.parse.h4_2;
import app.automation.parse.i1_2;
import app.automation.parse.n_2;
import app.automation.parse.o1_2;
import app.automation.parse.w0_2;

public final class EvictingLruCache extends LruCache {

    public final Object delegate;
    public final int mode;

    /**
     * Mode 0: i is the budget in the same units as SizedEntry.size. The owner is kept so b can
     * reach its store.
     */
    public EvictingLruCache(int i, SizedBitmapCache sizedBitmapCache) {
        super(i);
        this.mode = 0;
        this.delegate = sizedBitmapCache;
    }

    /**
     * Mode 1: capacity 20, and g counts each entry as one, so at most 20 configs.
     */
    public EvictingLruCache(i1_2 configStore) {
        super(20);
        this.mode = 1;
        this.delegate = configStore;
    }

    @Override
    public final Object a(Object obj) {

        switch (this.mode) {
            case 0:
                // Bitmaps are never created on demand, so a missing key stays missing.
                return null;
            default:
                String str = (String) obj;
                l0_2.H(str);
                i1_2 store = (i1_2) this.delegate;
                o1_2 app = (o1_2) store.b;
                // When the h0_2.n1 flag check passes, the config comes from the database;
                // otherwise it comes from the in-memory map store.i.
                if (app.g.Q(null, h0_2.n1)) {
                    store.D();
                    l0_2.H(str);
                    n_2 database = store.c.c;
                    h4_2.J(database);
                    x_2 stored = database.B0(str);
                    Object obj2 = null;
                    // A null row means nothing is stored, so null is returned and nothing is
                    // installed.
                    if (stored != null) {
                        w0_2 logger = app.i;
                        o1_2.k(logger);
                        logger.o.b(str, "Populate EES config from database on cache miss. appId");
                        store.L(str, store.I(str, (byte[]) stored.b));
                        LruCache configCache = store.k;
                        Object obj3 = configCache.h().get(str);
                        obj2 = (d0_2) obj3;
                    }
                    return obj2;
                }
                store.D();
                l0_2.H(str);
                // An empty id returns null before the map is consulted.
                if (TextUtils.isEmpty(str)) {
                    return null;
                }
                r0.f_2 configs = store.i;
                Object obj4 = configs.get(str);
                j2_2 config = (j2_2) obj4;
                // Only a present config with a nonzero q() is installed. Otherwise the result is
                // null.
                if (config != null && config.q() != 0) {
                    if (store.i.containsKey(str) && store.i.get(str) != null) {
                        store.L(str, (j2_2) store.i.get(str));
                    } else {
                        store.K(str);
                    }
                    LruCache configCache = store.k;
                    Object obj5 = configCache.h().get(str);
                    return (d0_2) obj5;
                }
                return null;
        }
    }

    // A removed bitmap entry is handed on to the backing store.
    @Override
    public final void b(boolean evicted, Object obj, Object obj2, Object obj3) {

        switch (this.mode) {
            case 0:
                CacheKey key = (CacheKey) obj;
                SizedEntry oldEntry = (SizedEntry) obj2;
                ((SizedBitmapCache) this.delegate).cache.putWithSize(key, oldEntry.bitmap, oldEntry.extras, oldEntry.size);
                return;
            default:
                super.b(evicted, obj, obj2, obj3);
                return;
        }
    }

    @Override
    public final int g(Object obj, Object obj2) {

        switch (this.mode) {
            case 0:
                SizedEntry entry = (SizedEntry) obj2;
                // The weight is the size computed at put time, so the budget is counted in those
                // units.
                return entry.size;
            default:
                // The superclass result is discarded.
                super.g(obj, obj2);
                return 1;
        }
    }
}
