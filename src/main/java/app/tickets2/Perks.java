/*
 * Immutable record of one perk: its identity, text, dates, owning pass and product, barcode,
 * instructions, optional QR code, status and usage counts. A defaulting constructor and the static
 * copy both pick fields by bit mask and then build through the full constructor. equals, hashCode
 * and toString cover all seventeen fields in declaration order.
 */
package app.tickets2;

import kotlin.jvm.internal.Intrinsics;

import graphics.QrCode;

import java.util.Date;

public final class Perks {

    public final String id;
    public final String title;
    public final String name;
    public final String description;
    public final boolean recentlyAdded;
    public final Date expiresIn;
    public final Date redeemedIn;
    public final String type;
    public final String category;
    public final String passId;
    public final String productId;
    public final String barcode;
    public final String instructions;
    public final QrCode qrCode;
    public final PerksStatus status;
    public final Integer currentMonthTotalUsage;
    public final Integer currentSeasonTotalUsage;

    /**
     * Requires id, name, description, type, category, passId, productId, barcode, instructions and
     * status to be non-null, and each check throws naming the field. Title, both dates, qrCode and
     * both usage counts may be null.
     */
    public Perks(String id, String title, String name, String description, boolean recentlyAdded, Date expiresIn, Date redeemedIn, String type, String category, String passId, String productId, String barcode, String instructions, QrCode qrCode, PerksStatus status, Integer currentMonthTotalUsage, Integer currentSeasonTotalUsage) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(passId, "passId");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        Intrinsics.checkNotNullParameter(instructions, "instructions");
        Intrinsics.checkNotNullParameter(status, "status");
        this.id = id;
        this.title = title;
        this.name = name;
        this.description = description;
        this.recentlyAdded = recentlyAdded;
        this.expiresIn = expiresIn;
        this.redeemedIn = redeemedIn;
        this.type = type;
        this.category = category;
        this.passId = passId;
        this.productId = productId;
        this.barcode = barcode;
        this.instructions = instructions;
        this.qrCode = qrCode;
        this.status = status;
        this.currentMonthTotalUsage = currentMonthTotalUsage;
        this.currentSeasonTotalUsage = currentSeasonTotalUsage;
    }

    /**
     * Mask bits other than 8192 and 16384 have no effect, so with mask 0 every argument passes
     * through unchanged apart from instructions.
     */
    public Perks(String id, String title, String name, String description, boolean recentlyAdded, Date expiresIn, Date redeemedIn, String type, String category, String passId, String productId, String barcode, QrCode qrCode, PerksStatus status, Integer currentMonthTotalUsage, Integer currentSeasonTotalUsage, int mask) {
        // Bits 8192 and 16384 of mask select the defaults qrCode null and status Valid;
        // instructions, which no argument supplies, is always "".
        // Example: mask 16384 keeps the given qrCode but forces Valid.
        this(id, title, name, description, recentlyAdded, expiresIn, redeemedIn, type, category, passId, productId, barcode, "", (mask & 8192) != 0 ? null : qrCode, (mask & 16384) != 0 ? PerksStatus.Valid : status, currentMonthTotalUsage, currentSeasonTotalUsage);
    }

    // Fields whose bit is set in the mask are taken from the given perks; the others come from the arguments, or are null where no argument exists.
    public static Perks copy(Perks perks, String title, String description, String instructions, int mask) {
        // Bit positions follow field order, from 0x1 for id up to 0x10000 for season usage. A mask
        // of 0x1FFFF therefore copies all seventeen fields from perks.
        String newId = (mask & 1) != 0 ? perks.id : null;
        String newTitle = (mask & 2) != 0 ? perks.title : title;
        String newName = (mask & 4) != 0 ? perks.name : null;
        String newDescription = (mask & 8) != 0 ? perks.description : description;
        // With bit 0x10 clear, recentlyAdded falls back to false, since no argument supplies it.
        boolean newRecentlyAdded = (mask & 0x10) != 0 ? perks.recentlyAdded : false;
        Date newExpiresIn = (mask & 0x20) != 0 ? perks.expiresIn : null;
        Date newRedeemedIn = (mask & 0x40) != 0 ? perks.redeemedIn : null;
        String newType = (mask & 0x80) != 0 ? perks.type : null;
        String newCategory = (mask & 0x100) != 0 ? perks.category : null;
        String newPassId = (mask & 0x200) != 0 ? perks.passId : null;
        String newProductId = (mask & 0x400) != 0 ? perks.productId : null;
        String newBarcode = (mask & 0x800) != 0 ? perks.barcode : null;
        String newInstructions = (mask & 0x1000) != 0 ? perks.instructions : instructions;
        QrCode newQrCode = (mask & 0x2000) != 0 ? perks.qrCode : null;
        PerksStatus newStatus = (mask & 0x4000) != 0 ? perks.status : null;
        Integer newMonthUsage = (mask & 0x8000) != 0 ? perks.currentMonthTotalUsage : null;
        Integer newSeasonUsage = (mask & 0x10000) != 0 ? perks.currentSeasonTotalUsage : null;
        // Precondition: the checks run on the assembled values. Id, name, type, category, passId,
        // productId, barcode and status have no argument fallback, so their bits must be set or
        // the check throws. Description and instructions throw only when their bit is clear and
        // the matching argument is null.
        Intrinsics.checkNotNullParameter(newId, "id");
        Intrinsics.checkNotNullParameter(newName, "name");
        Intrinsics.checkNotNullParameter(newDescription, "description");
        Intrinsics.checkNotNullParameter(newType, "type");
        Intrinsics.checkNotNullParameter(newCategory, "category");
        Intrinsics.checkNotNullParameter(newPassId, "passId");
        Intrinsics.checkNotNullParameter(newProductId, "productId");
        Intrinsics.checkNotNullParameter(newBarcode, "barcode");
        Intrinsics.checkNotNullParameter(newInstructions, "instructions");
        Intrinsics.checkNotNullParameter(newStatus, "status");
        // Builds the result through the full constructor, which checks the same required fields
        // again.
        return new Perks(newId, newTitle, newName, newDescription, newRecentlyAdded, newExpiresIn, newRedeemedIn, newType, newCategory, newPassId, newProductId, newBarcode, newInstructions, newQrCode, newStatus, newMonthUsage, newSeasonUsage);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Perks)) {
            return false;
        }
        Perks perks = (Perks) other;
        // status is compared by reference with ==, and the dates, QR code and usage counts go
        // through Intrinsics.areEqual, which counts two nulls as equal.
        return Intrinsics.areEqual(this.id, perks.id) && Intrinsics.areEqual(this.title, perks.title) && Intrinsics.areEqual(this.name, perks.name) && Intrinsics.areEqual(this.description, perks.description) && this.recentlyAdded == perks.recentlyAdded && Intrinsics.areEqual(this.expiresIn, perks.expiresIn) && Intrinsics.areEqual(this.redeemedIn, perks.redeemedIn) && Intrinsics.areEqual(this.type, perks.type) && Intrinsics.areEqual(this.category, perks.category) && Intrinsics.areEqual(this.passId, perks.passId) && Intrinsics.areEqual(this.productId, perks.productId) && Intrinsics.areEqual(this.barcode, perks.barcode) && Intrinsics.areEqual(this.instructions, perks.instructions) && Intrinsics.areEqual(this.qrCode, perks.qrCode) && this.status == perks.status && Intrinsics.areEqual(this.currentMonthTotalUsage, perks.currentMonthTotalUsage) && Intrinsics.areEqual(this.currentSeasonTotalUsage, perks.currentSeasonTotalUsage);
    }

    @Override
    public final int hashCode() {
        // The running hash starts from the id hash times 31. Each inline step adds a field's hash,
        // or 0 when it is null, and then multiplies by 31. The HashUtils calls take the running
        // value and 31 for the other fields.
        int hash = this.id.hashCode() * 31;
        int titleHash = strings.HashUtils.hash(this.title, hash, 31);
        int nameHash = strings.HashUtils.hash(this.name, titleHash, 31);
        int descriptionHash = strings.HashUtils.hash(this.description, nameHash, 31);
        int recentlyAddedHash = strings.HashUtils.hash(this.recentlyAdded, descriptionHash, 31);
        Date expiresIn = this.expiresIn;
        int expiresInHash = (recentlyAddedHash + (expiresIn == null ? 0 : expiresIn.hashCode())) * 31;
        Date redeemedIn = this.redeemedIn;
        int redeemedInHash = (expiresInHash + (redeemedIn == null ? 0 : redeemedIn.hashCode())) * 31;
        int typeHash = strings.HashUtils.hash(this.type, redeemedInHash, 31);
        int categoryHash = strings.HashUtils.hash(this.category, typeHash, 31);
        int passIdHash = strings.HashUtils.hash(this.passId, categoryHash, 31);
        int productIdHash = strings.HashUtils.hash(this.productId, passIdHash, 31);
        int barcodeHash = strings.HashUtils.hash(this.barcode, productIdHash, 31);
        int instructionsHash = strings.HashUtils.hash(this.instructions, barcodeHash, 31);
        QrCode qrCode = this.qrCode;
        int qrCodeHash = (instructionsHash + (qrCode == null ? 0 : qrCode.hashCode())) * 31;
        // status is hashed without a null guard, since the constructor has already required it.
        int statusHash = (this.status.hashCode() + qrCodeHash) * 31;
        Integer monthUsage = this.currentMonthTotalUsage;
        int monthUsageHash = (statusHash + (monthUsage == null ? 0 : monthUsage.hashCode())) * 31;
        Integer seasonUsage = this.currentSeasonTotalUsage;
        // Season usage is added last without a multiply. For example, a running value of 7 and a
        // season usage of 4 give 7 * 31... no: the month step already multiplied, so a month-step
        // value of 217 and season usage 4 give 221.
        return monthUsageHash + (seasonUsage != null ? seasonUsage.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Perks(id=" + this.id + ", title=" + this.title + ", name=" + this.name + ", description=" + this.description
                + ", recentlyAdded=" + this.recentlyAdded + ", expiresIn=" + this.expiresIn + ", redeemedIn=" + this.redeemedIn
                + ", type=" + this.type + ", category=" + this.category + ", passId=" + this.passId + ", productId=" + this.productId
                + ", barcode=" + this.barcode + ", instructions=" + this.instructions + ", qrCode=" + this.qrCode + ", status=" + this.status
                + ", currentMonthTotalUsage=" + this.currentMonthTotalUsage + ", currentSeasonTotalUsage=" + this.currentSeasonTotalUsage + ")";
    }
}
