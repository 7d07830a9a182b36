/*
 * Immutable barcode value made of data, a type and an optional label that can be passed through an
 * Android Parcel. The public constructor rejects null data or a null type, while the Parcel path
 * rebuilds the same three fields in the order writeToParcel wrote them.
 */
package com.renvodex.te2.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Barcode implements Parcelable {

    private String data;

    private Type type;

    private String label;

    /**
     * All available barcode types including display types
     */
    public enum Type {CODE128, CODE_128, IMAGE, ITF, QR_CODE, QR, TEXT}

    /**
     * The label may be null; data and type may not, and the checks throw IllegalArgumentException
     * before any field is set.
     */
    public Barcode(String label, String data, Type type) {
        if (data == null) {
            throw new IllegalArgumentException("Cannot create barcode from null data");
        }
        if (type == null) {
            throw new IllegalArgumentException("Cannot create barcode with null type");
        }
        this.label = label;
        this.data = data;
        this.type = type;
    }

    /**
     * @return the data of this barcode
     */
    public String data() {
        return data;
    }

    /**
     * @return the BarcodeType of this barcode
     */
    public Type type() {
        return type;
    }

    /**
     * @return the label for this barcode
     */
    public String label() {
        return label;
    }

    protected Barcode(Parcel in) {
        label = in.readString();
        data = in.readString();
        // The type travels as its constant name, so valueOf throws IllegalArgumentException for a
        // name that matches no Type constant.
        type = Type.valueOf(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(data);
        dest.writeString(type.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Barcode> CREATOR = new Creator<Barcode>() {
        @Override
        public Barcode createFromParcel(Parcel in) {
            return new Barcode(in);
        }

        @Override
        public Barcode[] newArray(int size) {
            return new Barcode[size];
        }
    };
}
