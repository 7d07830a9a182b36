/*
 * Base parcelable whose describeContents always reports 0, meaning no special contents such as
 * file descriptors.
 */
package parcel.base;

public abstract class AbstractSafeParcelable implements SafeParcelable {
    @Override 
    public final int describeContents() {
        return 0;
    }
}
