/*
 * Cache key made of a string plus an extras map, with value equality so equal keys find the same
 * entry. It is written to a Parcel as the string, then the map size, then each entry's key and
 * value strings.
 */
package app.bitmapcache;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class CacheKey implements Parcelable {

    public final String key;
    public final Map extras;

    @Deprecated
    @NotNull
    public static final Parcelable.Creator<CacheKey> CREATOR = new android.support.v4.media.a_2(25);

    @Override
    public final int describeContents() {
        return 0;
    }

    public CacheKey(String str, Map map) {
        this.key = str;
        this.extras = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey other = (CacheKey) obj;
        if (Intrinsics.areEqual(this.key, other.key) && Intrinsics.areEqual(this.extras, other.extras)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.key.hashCode();
        // Combines the two fields as key.hashCode() * 31 + extras.hashCode(), the same fields
        // equals compares. A null key or extras throws here, although equals handles nulls.
        return this.extras.hashCode() + (hashCode * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Key(key=");
        sb.append(this.key);
        sb.append(", extras=");
        return strings.HashUtils.appendField(sb, this.extras, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.key);
        Map map = this.extras;
        // The count goes before the pairs so a reader knows how many key/value strings follow.
        parcel.writeInt(map.size());
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // The casts require every map key and value to be a String; any other type throws
            // ClassCastException partway through writing.
            String str = (String) entry.getKey();
            String str2 = (String) entry.getValue();
            parcel.writeString(str);
            parcel.writeString(str2);
        }
    }
}
