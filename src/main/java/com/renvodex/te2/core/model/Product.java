/*
 * Holds one menu or store item as seven strings: id, title, label, description, price, purchase
 * link and type. It carries them across a Parcel. The Parcel constructor that CREATOR calls reads
 * the strings in exactly the order writeToParcel writes them. Because every field is a String, a
 * mismatch would not throw but would put values into the wrong fields.
 */
package com.renvodex.te2.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An item of a point of interest's menu or store.
 */
public class Product implements Parcelable {
    private String id;
    private String title;
    private String label;
    private String description;
    /**
     * Kept as text as received; nothing here parses it or checks a currency.
     */
    private String price;
    private String purchaseLink;
    /**
     * Plain text, with no fixed set of values in this class.
     */
    private String type;

    public Product() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPurchaseLink() {
        return purchaseLink;
    }

    public void setPurchaseLink(String purchaseLink) {
        this.purchaseLink = purchaseLink;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Any field may be null; readString gives null back where writeString was given null.
     */
    protected Product(Parcel in) {
        id = in.readString();
        title = in.readString();
        label = in.readString();
        description = in.readString();
        price = in.readString();
        purchaseLink = in.readString();
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(label);
        dest.writeString(description);
        dest.writeString(price);
        dest.writeString(purchaseLink);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Poi parcels its products list with writeValue, which rebuilds each Product through this
     * CREATOR.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
