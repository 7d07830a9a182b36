/*
 * Maps item indices onto consecutive intervals of items and finds the interval that holds a given
 * index. It reuses the last interval found when that interval still covers the index.
 */
package lazylist;

import collection.ObjectVector;
public final class IntervalList {
    public final ObjectVector intervals = new ObjectVector(new Interval[16]);
    public int size;
    public Interval lastInterval;

    public final void addInterval(int i, ItemContent itemContent) {
        // Negative sizes throw, and a zero size adds nothing, so every stored interval is
        // non-empty.
        if (i < 0) {
            throw new IllegalArgumentException(strings.HashUtils.concat("size should be >=0, but was ", i).toString());
        }
        if (i == 0) {
            return;
        }
        // Each interval starts where the previous one ended. With size 5, adding 3 stores an
        // interval starting at 5 with size 3 and makes size 8.
        Interval interval = new Interval(this.size, i, itemContent);
        this.size = i + this.size;
        this.intervals.add(interval);
    }

    public final void checkIndexBounds(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException("Index " + i + ", size " + this.size);
        }
    }

    public final Interval get(int i) {
        checkIndexBounds(i);
        Interval interval = this.lastInterval;
        // Cache hit when startIndex <= i < startIndex + size; for example, start 5 with size 3
        // covers 5, 6 and 7.
        if (interval != null && i < interval.size + interval.startIndex && interval.startIndex <= i) {
            return interval;
        }
        ObjectVector vector = this.intervals;
        // look up the interval that contains the index
        Object obj = vector.content[androidx.compose.foundation.lazy.layout.a_2.e(i, vector)];
        this.lastInterval = (Interval) obj;
        return (Interval) obj;
    }
}
