package app.ticket;

import app.wallet.ui.d0_2;

import app.experiment.BoolHashUtils;

import hashing.TextUtils2;

import helpers.HashUtils;

import java.util.UUID;

/**
 * sharedDate, imageUrl, isThereCapacity and fimsId may be null; only uuid, productName, barcode
 * and id are required.
 */
public final class SuflItem extends PassBase {
    public final String barcode;
    public final String fimsId;
    public final String id;
    public final String imageUrl;
    public final boolean isRecentlyAdded;
    public final boolean isRecentlyUsed;
    public final Boolean isThereCapacity;
    public final String productName;
    public final String sharedDate;
    public final String uuid;

    public SuflItem(String productName, String barcode, boolean isRecentlyUsed, String sharedDate, String imageUrl, String id, boolean isRecentlyAdded, Boolean isThereCapacity, String fimsId) {
        super();
        String uuid = UUID.randomUUID().toString();
        d0_2.m(uuid, "uuid");
        d0_2.m(productName, "productName");
        d0_2.m(barcode, "barcode");
        d0_2.m(id, "id");
        this.uuid = uuid;
        this.productName = productName;
        this.barcode = barcode;
        this.isRecentlyUsed = isRecentlyUsed;
        this.sharedDate = sharedDate;
        this.imageUrl = imageUrl;
        this.id = id;
        this.isRecentlyAdded = isRecentlyAdded;
        this.isThereCapacity = isThereCapacity;
        this.fimsId = fimsId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuflItem)) {
            return false;
        }
        SuflItem suflItem = (SuflItem) obj;
        // The nullable fields are compared with d0_2.h, which is also used for the required
        // fields.
        if (d0_2.h(this.uuid, suflItem.uuid) && d0_2.h(this.productName, suflItem.productName) && d0_2.h(this.barcode, suflItem.barcode) && this.isRecentlyUsed == suflItem.isRecentlyUsed && d0_2.h(this.sharedDate, suflItem.sharedDate) && d0_2.h(this.imageUrl, suflItem.imageUrl) && d0_2.h(this.id, suflItem.id) && this.isRecentlyAdded == suflItem.isRecentlyAdded && d0_2.h(this.isThereCapacity, suflItem.isThereCapacity) && d0_2.h(this.fimsId, suflItem.fimsId)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int c = TextUtils2.hashString(this.barcode, TextUtils2.hashString(this.productName, this.uuid.hashCode() * 31, 31), 31);
        String sharedDate = this.sharedDate;
        // A null sharedDate adds 0 to the hash, so it hashes the same as a string whose hashCode
        // is 0.
        int d = BoolHashUtils.hashBoolean(this.isRecentlyAdded, TextUtils2.hashString(this.id, TextUtils2.hashString(this.imageUrl, (BoolHashUtils.hashBoolean(this.isRecentlyUsed, c, 31) + (sharedDate == null ? 0 : sharedDate.hashCode())) * 31, 31), 31), 31);
        Boolean capacity = this.isThereCapacity;
        int i = 0;
        // A null capacity or fimsId contributes 0, and the running value is multiplied by 31
        // before fimsId is added.
        int hashCode = (d + (capacity == null ? 0 : capacity.hashCode())) * 31;
        String fimsId = this.fimsId;
        if (fimsId != null) {
            i = fimsId.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        // The printed label reads SUFLItem rather than the class name; code that parses this
        // output should expect that spelling.
        StringBuilder sb = new StringBuilder("SUFLItem(uuid=");
        sb.append(this.uuid);
        sb.append(", productName=");
        sb.append(this.productName);
        sb.append(", barcode=");
        sb.append(this.barcode);
        sb.append(", isRecentlyUsed=");
        sb.append(this.isRecentlyUsed);
        sb.append(", sharedDate=");
        sb.append(this.sharedDate);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", isRecentlyAdded=");
        sb.append(this.isRecentlyAdded);
        sb.append(", isThereCapacity=");
        sb.append(this.isThereCapacity);
        sb.append(", fimsId=");
        return HashUtils.appendClosing(sb, this.fimsId, ")");
    }
}
