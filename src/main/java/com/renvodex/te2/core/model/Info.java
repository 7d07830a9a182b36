/*
 * A tree of titled text paragraphs: each Info holds a title, a body and a list of child Info
 * objects. It parcels itself recursively, writing title, body and then the children through the
 * same CREATOR.
 */
package com.renvodex.te2.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A titled paragraph of an info page, with the paragraphs under it.
 */
public class Info implements Parcelable {

    private String title;
    private String body;
    private List<Info> infos;

    public Info() {
    }

    /**
     * Leaves infos null, and getInfos returns it as is, with no empty-list fallback.
     */
    public Info(String title, String body) {
        this.title = title;
        this.body = body;
    }

    protected Info(Parcel in) {
        title = in.readString();
        body = in.readString();
        // Uses this class's own CREATOR, so each child is read by this same constructor at any
        // depth; a null list written by writeTypedList comes back as null.
        infos = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(body);
        dest.writeTypedList(infos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Info> CREATOR = new Creator<Info>() {
        @Override
        public Info createFromParcel(Parcel in) {
            return new Info(in);
        }

        @Override
        public Info[] newArray(int size) {
            return new Info[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public List<Info> getInfos() {
        return infos;
    }

    public void setInfos(List<Info> infos) {
        this.infos = infos;
    }
}
