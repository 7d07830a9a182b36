/*
 * Extends Link with an image and a list of Info items, adding both to the Parcel after the
 * parent's own fields. The Parcel constructor calls super first and then reads the image and the
 * list, mirroring writeToParcel.
 */
package com.renvodex.te2.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * <p/>
 * Models a deep link to an Info
 */
public class InfoLink extends Link {

    private Image image;

    private List<Info> infos;

    /**
     * Leaves image and infos null.
     */
    public InfoLink() {
    }

    protected InfoLink(Parcel in) {
        super(in);
        image = in.readParcelable(Image.class.getClassLoader());
        // Rebuilds each item with Info.CREATOR; a null list written by writeTypedList reads back
        // as null rather than as an empty list.
        infos = in.createTypedArrayList(Info.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(image, flags);
        dest.writeTypedList(infos);
    }

    public static final Parcelable.Creator<InfoLink> CREATOR = new Parcelable.Creator<InfoLink>() {
        @Override
        public InfoLink createFromParcel(Parcel in) {
            return new InfoLink(in);
        }

        @Override
        public InfoLink[] newArray(int size) {
            return new InfoLink[size];
        }
    };

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public List<Info> getInfos() {
        return infos;
    }

    public void setInfos(List<Info> infos) {
        this.infos = infos;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
