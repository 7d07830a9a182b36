/*
 * Backing store that holds bitmaps only through weak references, so the garbage collector can
 * reclaim any of them at any time. Each key maps to a list of WeakEntry records ordered by size,
 * and get returns the first one whose bitmap is still reachable. One counter is shared by get and
 * putWithSize and triggers a sweep of cleared references on every eleventh call; some trim levels
 * also sweep. The public store methods are synchronized on the instance, but trimEntries is not,
 * so it depends on being called from inside them.
 */
package app.bitmapcache;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WeakBitmapCache implements BitmapCacheStore {

    public final LinkedHashMap entries;
    public int putCount;

    public WeakBitmapCache() {
        this.entries = new LinkedHashMap();
    }

    @Override
    public final synchronized void trimToSize(int i) {
        // Levels of 10 and above sweep, except exactly 20.
        if (i >= 10 && i != 20) {
            trimEntries();
        }
    }

    @Override
    public final synchronized CacheValue get(CacheKey key) {
        List list = (ArrayList) this.entries.get(key);
        CacheValue found = null;
        if (list == null) {
            return null;
        }
        int number = list.size();
        for (int i = 0; i < number; i++) {
            WeakEntry entry = (WeakEntry) list.get(i);
            // A cleared reference gives null and is skipped, so the scan moves on to the next,
            // smaller entry.
            Bitmap bitmap = (Bitmap) entry.ref.get();
            CacheValue value;
            if (bitmap != null) {
                value = new CacheValue(bitmap, entry.extras);
            } else {
                value = null;
            }
            if (value != null) {
                found = value;
                break;
            }
        }
        // Because lookups bump the same counter, reads alone can trigger sweeps.
        if (this.putCount++ >= 10) {
            trimEntries();
        }
        return found;
    }

    // Drops entries whose bitmaps have been collected, and keys left without entries.
    public final void trimEntries() {
        this.putCount = 0;
        Iterator valueIterator = this.entries.values().iterator();
        while (valueIterator.hasNext()) {
            ArrayList list = (ArrayList) valueIterator.next();
            // For a list of at most one entry, the entry q0 returns is checked, and the key is
            // dropped if that entry has no live bitmap.
            if (list.size() <= 1) {
                WeakEntry weakEntry = (WeakEntry) j60.u_2.q0(list);
                Reference reference;
                Bitmap bitmap;
                if (weakEntry != null && (reference = weakEntry.ref) != null) {
                    bitmap = (Bitmap) reference.get();
                } else {
                    bitmap = null;
                }
                if (bitmap == null) {
                    valueIterator.remove();
                }
                continue;
            }
            int size = list.size();
            int removed = 0;
            for (int i = 0; i < size; i++) {
                // The index is shifted back by the number already removed, because each remove
                // moves later items left. Example: with A cleared, B live and C cleared, i=0
                // removes index 0; i=1 checks index 0 (B) and keeps it; i=2 checks index 1 (C) and
                // removes it.
                int index = i - removed;
                if (((WeakEntry) list.get(index)).ref.get() == null) {
                    list.remove(index);
                    removed++;
                }
            }
            // A key whose entries have all been cleared is removed from the map.
            if (list.isEmpty()) {
                valueIterator.remove();
            }
        }
    }

    // Entries under one key stay ordered by size, largest first.
    @Override
    public final synchronized void putWithSize(CacheKey key, Bitmap bitmap, Map map, int size) {
        Object field;
        field = this.entries.get(key);
        if (field == null) {
            field = new ArrayList();
            this.entries.put(key, field);
        }
        ArrayList arrayList = (ArrayList) field;
        // The identity hash is stored as a cheap first check before the referent is compared by
        // reference.
        int hashCode = System.identityHashCode(bitmap);
        WeakEntry newEntry = new WeakEntry(hashCode, new WeakReference(bitmap), map, size);
        int number = arrayList.size();
        int index = 0;
        while (true) {
            if (index >= number) {
                arrayList.add(newEntry);
                break;
            }
            WeakEntry existing = (WeakEntry) arrayList.get(index);
            // The loop skips larger entries, so the new entry lands before the first one of equal
            // or smaller size. Example: sizes [300, 200, 100] with size 200 give index 1.
            if (size < existing.size) {
                index++;
                continue;
            }
            // Only that first slot not larger than size is compared. If it holds this same bitmap
            // object, the slot is overwritten instead of gaining a second entry.
            if (existing.hash == hashCode && existing.ref.get() == bitmap) {
                arrayList.set(index, newEntry);
            } else {
                arrayList.add(index, newEntry);
            }
            break;
        }
        if (this.putCount++ >= 10) {
            trimEntries();
        }
    }
}
