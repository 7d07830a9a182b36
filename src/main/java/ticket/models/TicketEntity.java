/*
 * Immutable value type for a ticket with eighteen fields: id and global barcode id, barcode,
 * descriptive text, date strings, optional media, a TicketState and an activation flag. The
 * constructor null-checks the eleven required strings and stores the six nullable references and
 * the boolean as given. equals, hashCode and toString each walk the fields in constructor order,
 * and any added field must follow that order in all three. Equality is by field value, so two
 * separately created tickets built from the same data compare equal.
 */
package ticket.models;

import d4.a_2;

import i1.l_2;

import kotlin.jvm.internal.Intrinsics;

public final class TicketEntity {
    public final String barcode;
    public final String category;
    /**
     * chosenDate, expiresOn and lastUsed are plain strings and are compared as exact text.
     */
    public final String chosenDate;
    public final String expiresOn;
    public final String globalBarcodeId;
    public final String id;
    public final String icon;
    public final String image;
    /**
     * This flag takes part in equality and hashing, so two tickets that differ only in this flag
     * are unequal.
     */
    public final boolean isBeldaVexActivated;
    public final String lastUsed;
    public final String location;
    public final String name;
    /**
     * The constructor requires beldaVexHolderName and beldaVexHolderPhoto even when beldaVexType
     * is null; it does not link the three.
     */
    public final String beldaVexHolderName;
    public final String beldaVexHolderPhoto;
    public final String beldaVexType;
    /**
     * May be null; for equals, null, NORMAL and DELETED are three distinct values.
     */
    public final TicketState state;
    public final String status;
    public final String type;

    /**
     * location, beldaVexType, image, state, icon and globalBarcodeId may be null; the other
     * strings are required.
     */
    public TicketEntity(String id, String barcode, String name, String category, String status, String expiresOn, String lastUsed, String chosenDate, String type, String location, String beldaVexType, String beldaVexHolderName, String beldaVexHolderPhoto, String image, TicketState state, String icon, String globalBarcodeId, boolean isBeldaVexActivated) {
        // A null in any required string throws here, before any field is assigned.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(barcode, "barcode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "category");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "status");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expiresOn, "expiresOn");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lastUsed, "lastUsed");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chosenDate, "chosenDate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(beldaVexHolderName, "beldaVexHolderName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(beldaVexHolderPhoto, "beldaVexHolderPhoto");
        this.id = id;
        this.barcode = barcode;
        this.name = name;
        this.category = category;
        this.status = status;
        this.expiresOn = expiresOn;
        this.lastUsed = lastUsed;
        this.chosenDate = chosenDate;
        this.type = type;
        this.location = location;
        this.beldaVexType = beldaVexType;
        this.beldaVexHolderName = beldaVexHolderName;
        this.beldaVexHolderPhoto = beldaVexHolderPhoto;
        this.image = image;
        this.state = state;
        this.icon = icon;
        this.globalBarcodeId = globalBarcodeId;
        this.isBeldaVexActivated = isBeldaVexActivated;
    }

    /**
     * Returns false at the first differing field. Strings use null-aware equality, so two null
     * locations match while a null against a value does not.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketEntity)) {
            return false;
        }
        TicketEntity ticketEntity = (TicketEntity) other;
        // state is an enum, so comparing by identity is enough; each other reference field goes
        // through Intrinsics.h.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, ticketEntity.id) || !kotlin.jvm.internal.Intrinsics.areEqual(this.barcode, ticketEntity.barcode) || !kotlin.jvm.internal.Intrinsics.areEqual(this.name, ticketEntity.name) || !kotlin.jvm.internal.Intrinsics.areEqual(this.category, ticketEntity.category) || !kotlin.jvm.internal.Intrinsics.areEqual(this.status, ticketEntity.status) || !kotlin.jvm.internal.Intrinsics.areEqual(this.expiresOn, ticketEntity.expiresOn) || !kotlin.jvm.internal.Intrinsics.areEqual(this.lastUsed, ticketEntity.lastUsed) || !kotlin.jvm.internal.Intrinsics.areEqual(this.chosenDate, ticketEntity.chosenDate) || !kotlin.jvm.internal.Intrinsics.areEqual(this.type, ticketEntity.type) || !kotlin.jvm.internal.Intrinsics.areEqual(this.location, ticketEntity.location) || !kotlin.jvm.internal.Intrinsics.areEqual(this.beldaVexType, ticketEntity.beldaVexType) || !kotlin.jvm.internal.Intrinsics.areEqual(this.beldaVexHolderName, ticketEntity.beldaVexHolderName) || !kotlin.jvm.internal.Intrinsics.areEqual(this.beldaVexHolderPhoto, ticketEntity.beldaVexHolderPhoto) || !kotlin.jvm.internal.Intrinsics.areEqual(this.image, ticketEntity.image) || this.state != ticketEntity.state || !kotlin.jvm.internal.Intrinsics.areEqual(this.icon, ticketEntity.icon) || !kotlin.jvm.internal.Intrinsics.areEqual(this.globalBarcodeId, ticketEntity.globalBarcodeId) || this.isBeldaVexActivated != ticketEntity.isBeldaVexActivated) {
            return false;
        }
        return true;
    }

    /**
     * Seeds the hash with the id's hash and folds in each field in constructor order, counting
     * each nullable field as 0 when it is null. Enum.hashCode is the identity hash, so a ticket
     * with a non-null state can hash differently in another run of the program; do not store this
     * value or compare it across runs.
     */
    @Override
    public final int hashCode() {
        int prefixHash = l_2.c(this.type, l_2.c(this.chosenDate, l_2.c(this.lastUsed, l_2.c(this.expiresOn, l_2.c(this.status, l_2.c(this.category, l_2.c(this.name, l_2.c(this.barcode, this.id.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31);
        // Stays 0 when globalBarcodeId is null.
        int globalBarcodeIdHash = 0;
        int locationHash;
        String location = this.location;
        if (location == null) {
            locationHash = 0;
        } else {
            locationHash = location.hashCode();
        }
        // Multiplying by 31 after each addition means a value's position in the order affects the
        // result.
        int withLocation = (prefixHash + locationHash) * 31;
        int beldaVexTypeHash;
        String beldaVexType = this.beldaVexType;
        if (beldaVexType == null) {
            beldaVexTypeHash = 0;
        } else {
            beldaVexTypeHash = beldaVexType.hashCode();
        }
        // The two required holder fields come right after beldaVexType to keep the order of
        // equals.
        int withHolder = l_2.c(this.beldaVexHolderPhoto, l_2.c(this.beldaVexHolderName, (withLocation + beldaVexTypeHash) * 31, 31), 31);
        int imageHash;
        String image = this.image;
        if (image == null) {
            imageHash = 0;
        } else {
            imageHash = image.hashCode();
        }
        int withImage = (withHolder + imageHash) * 31;
        int stateHash;
        TicketState state = this.state;
        // A null state contributes 0, the same as every other null field here.
        if (state == null) {
            stateHash = 0;
        } else {
            stateHash = state.hashCode();
        }
        // stateHash comes from the enum constant's identity hash, which is why this part varies
        // between runs.
        int withState = (withImage + stateHash) * 31;
        int iconHash;
        String icon = this.icon;
        if (icon == null) {
            iconHash = 0;
        } else {
            iconHash = icon.hashCode();
        }
        int withIcon = (withState + iconHash) * 31;
        String globalBarcodeId = this.globalBarcodeId;
        if (globalBarcodeId != null) {
            globalBarcodeIdHash = globalBarcodeId.hashCode();
        }
        // Boolean.hashCode gives 1231 for true and 1237 for false and is added last without a
        // further multiply, so two tickets that differ only in the flag have hashes 6 apart.
        return Boolean.hashCode(this.isBeldaVexActivated) + ((withIcon + globalBarcodeIdHash) * 31);
    }

    /**
     * Prints every field in constructor order; StringBuilder.append writes a null field as the
     * text null.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TicketEntity(id=");
        sb.append(this.id);
        sb.append(", barcode=");
        sb.append(this.barcode);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", expiresOn=");
        sb.append(this.expiresOn);
        sb.append(", lastUsed=");
        sb.append(this.lastUsed);
        sb.append(", chosenDate=");
        sb.append(this.chosenDate);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", location=");
        sb.append(this.location);
        sb.append(", beldaVexType=");
        sb.append(this.beldaVexType);
        sb.append(", beldaVexHolderName=");
        sb.append(this.beldaVexHolderName);
        sb.append(", beldaVexHolderPhoto=");
        sb.append(this.beldaVexHolderPhoto);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", globalBarcodeId=");
        sb.append(this.globalBarcodeId);
        sb.append(", isBeldaVexActivated=");
        return a_2.l(sb, this.isBeldaVexActivated, ")");
    }
}
