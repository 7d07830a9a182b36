/*
 * Holds a menu title and its list of ProductSelection sections, carried across a Parcel as a
 * string followed by one generic value.
 */
package com.renvodex.te2.core.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A point of interest's menu: its title and its sections of products.
 */
public class Menu implements Parcelable {
    private String title;
    private List<ProductSelection> productSelections;

    public Menu() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ProductSelection> getProductSelections() {
        return productSelections;
    }

    public void setProductSelections(List<ProductSelection> productSelections) {
        this.productSelections = productSelections;
    }

    protected Menu(Parcel in) {
        title = in.readString();
        // readValue must meet the value that writeValue put at this position. The Menu class
        // loader is passed so that element classes can be found while reading. A null list comes
        // back as null, and the cast to the list type is unchecked.
        productSelections = (List<ProductSelection>) in.readValue(Menu.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeValue(productSelections);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Menu> CREATOR = new Creator<Menu>() {
        @Override
        public Menu createFromParcel(Parcel in) {
            return new Menu(in);
        }

        @Override
        public Menu[] newArray(int size) {
            return new Menu[size];
        }
    };
}
