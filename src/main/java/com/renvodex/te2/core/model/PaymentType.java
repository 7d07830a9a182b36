/*
 * Deprecated set of payment card kinds. Each constant is tied to two drawable resource ids: a
 * plain image and a tinted one. It is Parcelable, writing only the constant's name.
 */
package com.renvodex.te2.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvodex.te2.core.R;

@Deprecated
public enum PaymentType implements Parcelable {
    VISA(R.drawable.visa, R.drawable.visa_tint),
    MASTERCARD(R.drawable.mastercard, R.drawable.mastercard_tint),
    DISCOVER(R.drawable.discover, R.drawable.discover_tint),
    AMEX(R.drawable.amex, R.drawable.amex_tint),
    JCB(R.drawable.jcb, R.drawable.jcb_tint),
    DINERSCLUB(R.drawable.diners_club, R.drawable.diners_club_tint),
    /**
     * ANDROID_PAY and UNKNOWN use the same drawable for both the plain and the tinted image.
     */
    ANDROID_PAY(R.drawable.ic_android_pay, R.drawable.ic_android_pay),
    UNKNOWN(R.drawable.unknown, R.drawable.unknown);

    private final int imageId;
    private final int tintImageId;

    PaymentType(int imageId, int tintImageId) {
        this.imageId = imageId;
        this.tintImageId = tintImageId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }

    public int getImageId() {
        return imageId;
    }

    public int getTintImageId() {
        return tintImageId;
    }

    public static final Parcelable.Creator<PaymentType> CREATOR = new Parcelable.Creator<PaymentType>() {
        public PaymentType createFromParcel(Parcel in) {
            // valueOf maps the stored name back to its constant and throws
            // IllegalArgumentException when no constant has that name, so renaming a constant
            // breaks reading parcels written under the old name.
            return valueOf(in.readString());
        }

        public PaymentType[] newArray(int size) {
            return new PaymentType[size];
        }
    };

}
