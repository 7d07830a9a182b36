/*
 * Lifecycle states of a product, from DRAFT to ARCHIVED. The Parcelable methods write the constant
 * with writeSerializable and read it back with readSerializable, relying on Java enum
 * serialization, which stores the constant's name rather than its ordinal.
 */
package com.renvodex.te2.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum ProductStatus implements Parcelable {
    DRAFT,
    SCHEDULED,
    ACTIVE,
    EXPIRED,
    INACTIVE,
    COMPLETED,
    RETIRED,
    ARCHIVED;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Creator<ProductStatus> CREATOR = new Creator<ProductStatus>() {
        public ProductStatus createFromParcel(Parcel in) {
            return (ProductStatus) in.readSerializable();
        }

        public ProductStatus[] newArray(int size) {
            return new ProductStatus[size];
        }
    };
}
