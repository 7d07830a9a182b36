/*
 * Parcelable marker interface that also publishes a sentinel string constant named NULL.
 */
package parcel.base;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable {
    public static final String NULL = "SAFE_PARCELABLE_NULL_STRING";
}
