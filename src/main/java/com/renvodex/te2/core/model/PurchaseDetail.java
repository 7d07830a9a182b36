/*
 * Holds one purchasable item's code, type, product group id, price, fee, tax rates and links, and
 * carries it between Android components through a Parcel. writeToParcel writes the fields in a
 * fixed order, and the Parcel constructor reads them back in that same order, so adding, removing
 * or reordering a field means changing both together. The platform rebuilds instances through
 * CREATOR, and the only constructor reads from a Parcel.
 */
package com.renvodex.te2.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PurchaseDetail implements Parcelable {

    private String plu;
    private String type;
    private String productGroupId;
    private double price;
    private double fee;
    private List<Tax> taxRates;
    private List<PurchaseDetailLink> links;

    protected PurchaseDetail(Parcel in) {
        plu = in.readString();
        type = in.readString();
        productGroupId = in.readString();
        price = in.readDouble();
        fee = in.readDouble();
        // createTypedArrayList reads back what writeTypedList wrote, so a list that was null when
        // written comes back as null rather than empty.
        taxRates = in.createTypedArrayList(Tax.CREATOR);
        links = in.createTypedArrayList(PurchaseDetailLink.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(plu);
        dest.writeString(type);
        dest.writeString(productGroupId);
        dest.writeDouble(price);
        dest.writeDouble(fee);
        // The two typed lists must stay last and in this order to match the reads in the Parcel
        // constructor.
        dest.writeTypedList(taxRates);
        dest.writeTypedList(links);
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled contents hold no file descriptors.
        return 0;
    }

    public static final Creator<PurchaseDetail> CREATOR = new Creator<PurchaseDetail>() {
        @Override
        public PurchaseDetail createFromParcel(Parcel in) {
            return new PurchaseDetail(in);
        }

        @Override
        public PurchaseDetail[] newArray(int size) {
            return new PurchaseDetail[size];
        }
    };

    public String getPlu() {
        return plu;
    }

    public void setPlu(String plu) {
        this.plu = plu;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProductGroupId() {
        return productGroupId;
    }

    public void setProductGroupId(String productGroupId) {
        this.productGroupId = productGroupId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public List<Tax> getTaxRates() {
        return taxRates;
    }

    public void setTaxRates(List<Tax> taxRates) {
        this.taxRates = taxRates;
    }

    public List<PurchaseDetailLink> getLinks() {
        return links;
    }

    public void setLinks(List<PurchaseDetailLink> links) {
        this.links = links;
    }

}
