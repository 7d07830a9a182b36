/*
 * Holds one item as an immutable value of ten fields: nine from the constructor and a random uuid
 * generated there. productName, barcode and id are required, while sharedDate, imageUrl,
 * isThereCapacity and fimsId may be null. equals, hashCode and toString cover all ten fields in
 * the same order, so instances built from identical arguments still differ by uuid.
 */
package app.ticket;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class SuflItem extends PassBase {
    public final String barcode;
    public final String fimsId;
    public final String id;
    public final String imageUrl;
    public final boolean isRecentlyAdded;
    public final boolean isRecentlyUsed;
    /**
     * A boxed Boolean, so it can be null as well as true or false; hashCode treats null as 0.
     */
    public final Boolean isThereCapacity;
    public final String productName;
    public final String sharedDate;
    public final String uuid;

    /**
     * Only the three required Strings are null-checked; the other arguments are stored as given.
     */
    public SuflItem(String productName, String barcode, boolean isRecentlyUsed, String sharedDate, String imageUrl, String id, boolean isRecentlyAdded, Boolean isThereCapacity, String fimsId) {
        super();
        String uuid = UUID.randomUUID().toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uuid, "uuid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productName, "productName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(barcode, "barcode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        // uuid is stored before the arguments, matching its first place in equals and hashCode.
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

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuflItem)) {
            return false;
        }
        SuflItem suflItem = (SuflItem) other;
        // The nullable fields are compared with Intrinsics.h, which is also used for the required
        // fields.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.uuid, suflItem.uuid) && kotlin.jvm.internal.Intrinsics.areEqual(this.productName, suflItem.productName) && kotlin.jvm.internal.Intrinsics.areEqual(this.barcode, suflItem.barcode) && this.isRecentlyUsed == suflItem.isRecentlyUsed && kotlin.jvm.internal.Intrinsics.areEqual(this.sharedDate, suflItem.sharedDate) && kotlin.jvm.internal.Intrinsics.areEqual(this.imageUrl, suflItem.imageUrl) && kotlin.jvm.internal.Intrinsics.areEqual(this.id, suflItem.id) && this.isRecentlyAdded == suflItem.isRecentlyAdded && kotlin.jvm.internal.Intrinsics.areEqual(this.isThereCapacity, suflItem.isThereCapacity) && kotlin.jvm.internal.Intrinsics.areEqual(this.fimsId, suflItem.fimsId)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // c folds in uuid, productName and barcode, each step using multiplier 31.
        int c = strings.HashUtils.hash(this.barcode, strings.HashUtils.hash(this.productName, this.uuid.hashCode() * 31, 31), 31);
        String sharedDate = this.sharedDate;
        // isRecentlyUsed is mixed into c, then sharedDate's hash is added raw (0 when null) before
        // multiplying by 31; after that imageUrl, id and isRecentlyAdded are folded in.
        int d = strings.HashUtils.hash(this.isRecentlyAdded, strings.HashUtils.hash(this.id, strings.HashUtils.hash(this.imageUrl, (strings.HashUtils.hash(this.isRecentlyUsed, c, 31) + (sharedDate == null ? 0 : sharedDate.hashCode())) * 31, 31), 31), 31);
        Boolean capacity = this.isThereCapacity;
        int i = 0;
        // The same null-as-0 rule applies to isThereCapacity, followed by one more multiply by 31
        // before fimsId is added.
        int hashCode = (d + (capacity == null ? 0 : capacity.hashCode())) * 31;
        String fimsId = this.fimsId;
        if (fimsId != null) {
            i = fimsId.hashCode();
        }
        // With isThereCapacity and fimsId both null, the result is just d*31.
        return hashCode + i;
    }

    public final String toString() {
        // The printed label is SUFLItem, so log output does not show the class name.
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
        // Ends with fimsId and the closing parenthesis; a null sharedDate, imageUrl or
        // isThereCapacity prints as null.
        return strings.HashUtils.appendField(sb, this.fimsId, ")");
    }
}
