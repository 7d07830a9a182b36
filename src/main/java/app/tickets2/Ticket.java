/*
 * Holds one ticket or pass as thirty public fields, all final except sharedDate, and derives two
 * checks from them: isExpired from expiresOn and isUsed from status. Every instance comes from the
 * full constructor, either called directly, through the defaulting constructor that swaps masked
 * arguments for defaults, or through copy, which takes masked fields from an existing ticket. Both
 * masks use the same bit for each field. equals, hashCode and toString cover all fields in one
 * order, so adding a field means changing each of them and both mask helpers.
 */
package app.tickets2;

import android.text.format.DateUtils;

import com.cedarfair.dorneypark.R;

import kotlin.jvm.internal.Intrinsics;

import graphics.QrCode;

import dates.DateParse;

import kotlin.collections.EmptyList;

import ui.text.IdTextResource;
import ui.text.TextResource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class Ticket {
    public final boolean isExpired() {
        // When parseDate returns null for expiresOn, the ticket is never reported as expired.
        Date date = DateParse.parseDate(this.expiresOn, "yyyy-MM-dd'T'HH:mm:ss", false);
        // A ticket counts as expired only when the date is in the past and is not today, so one
        // whose expiresOn is midnight at the start of today is already past but stays unexpired
        // until the next day begins.
        return date != null && date.before(new Date()) && !DateUtils.isToday(date.getTime());
    }

    /**
     * Only the PerksStatus.Used constant counts, compared by reference; expiry is not checked, so
     * a ticket can be used without being expired, and the reverse.
     */
    public final boolean isUsed() {
        return this.status == PerksStatus.Used;
    }

    /**
     * A raw list that is never null once constructed; the defaulting constructor puts an empty
     * list here for bit 2048. The list is kept by reference, so later changes by its owner change
     * this ticket's equals and hashCode.
     */
    public final List addons;

    public final String barcode;

    public final String category;
    public final String chosenDate;
    public final String email;
    /**
     * isExpired reads it in the yyyy-MM-dd'T'HH:mm:ss form; the constructor requires it to be
     * non-null but does not check the format.
     */
    public final String expiresOn;

    /**
     * Unlike barcode, this may be null; copy and the defaulting constructor both use bit 32 for
     * it.
     */
    public final String globalBarcodeId;

    /**
     * The defaulting constructor has no heading parameter and always sets an IdTextResource for
     * the unknown string resource, whatever its mask holds.
     */
    public final TextResource heading;

    public final String id;

    public final String image;

    public final String label;

    public final String lastUsed;

    public final String name;

    public final String phone;

    public final List perks;

    public final String productId;

    public final QrCode qrCode;

    /**
     * beldaVexHolderName and beldaVexHolderPhoto must be non-null; the defaulting constructor
     * gives each an empty string for bits 8192 and 16384, while beldaVexHolderPhone may be null.
     */
    public final String beldaVexHolderName;

    public final String beldaVexHolderPhoto;

    public final String beldaVexHolderPhone;

    /**
     * May be null, which the defaulting constructor chooses for bit 4096; equals compares it by
     * reference, as it does status.
     */
    public final BeldaVexType beldaVexType;

    public final PerksStatus status;

    public final String type;

    /**
     * Not final, so it can be reassigned after construction; because equals and hashCode read it,
     * reassigning it while the ticket is in a hash-based set or is a map key changes its hash in
     * place.
     */
    public String sharedDate;

    public final String location;
    public final boolean isBeldaVexActivated;

    public final String icon;
    public final boolean recentlyAdded;
    public final boolean isUpgrade;

    public final String validityStatement;

    // Each bit set in mask takes that value from the given ticket instead of the argument.
    public static Ticket copy(
            Ticket ticket,
            String name,
            PerksStatus status,
            String barcode,
            String type,
            ArrayList addons,
            String label,
            TextResource heading,
            String image,
            boolean recentlyAdded,
            int mask
    ) {
        // Fields with no parameter, such as id, become null when their bit is clear. For id,
        // category, expiresOn, lastUsed, chosenDate, perks, phone and email that null fails the
        // constructor's not-null check, so bits 1, 4, 64, 128, 256, 4194304, 33554432 and 67108864
        // must be set.
        String id = (mask & 1) != 0 ? ticket.id : null;
        // name, status, barcode, type, addons, label, heading, image and recentlyAdded have
        // parameters, so a clear bit keeps the argument instead of nulling the field.
        if ((mask & 2) != 0) {
            name = ticket.name;
        }
        String category = (mask & 4) != 0 ? ticket.category : null;
        if ((mask & 8) != 0) {
            status = ticket.status;
        }
        if ((mask & 16) != 0) {
            barcode = ticket.barcode;
        }
        String globalBarcodeId = (mask & 32) != 0 ? ticket.globalBarcodeId : null;
        String expiresOn = (mask & 64) != 0 ? ticket.expiresOn : null;
        String lastUsed = (mask & 128) != 0 ? ticket.lastUsed : null;
        String chosenDate = (mask & 256) != 0 ? ticket.chosenDate : null;
        if ((mask & 512) != 0) {
            type = ticket.type;
        }
        String location = (mask & 1024) != 0 ? ticket.location : null;
        // A null addons argument with bit 2048 clear fails the constructor's check.
        List addonList = (mask & 2048) != 0 ? ticket.addons : addons;
        BeldaVexType beldaVexType = (mask & 4096) != 0 ? ticket.beldaVexType : null;
        String beldaVexHolderName = (mask & 8192) != 0 ? ticket.beldaVexHolderName : null;
        String beldaVexHolderPhoto = (mask & 16384) != 0 ? ticket.beldaVexHolderPhoto : null;
        // Bits run in constructor order, 1 for id up to 536870912 for sharedDate; bit 32768 here
        // is the only place beldaVexHolderPhone is copied, since the defaulting constructor has
        // no argument for it.
        String beldaVexHolderPhone = (32768 & mask) != 0 ? ticket.beldaVexHolderPhone : null;
        // A clear bit gives false here, not the source ticket's value; isUpgrade at bit 268435456
        // works the same way.
        boolean isBeldaVexActivated = (65536 & mask) != 0 ? ticket.isBeldaVexActivated : false;
        if ((131072 & mask) != 0) {
            label = ticket.label;
        }
        if ((262144 & mask) != 0) {
            heading = ticket.heading;
        }
        if ((524288 & mask) != 0) {
            image = ticket.image;
        }
        String icon = (1048576 & mask) != 0 ? ticket.icon : null;
        if ((2097152 & mask) != 0) {
            recentlyAdded = ticket.recentlyAdded;
        }
        List perks = (4194304 & mask) != 0 ? ticket.perks : null;
        String productId = (8388608 & mask) != 0 ? ticket.productId : null;
        QrCode qrCode = (16777216 & mask) != 0 ? ticket.qrCode : null;
        String phone = (33554432 & mask) != 0 ? ticket.phone : null;
        String email = (67108864 & mask) != 0 ? ticket.email : null;
        String validityStatement = (134217728 & mask) != 0 ? ticket.validityStatement : null;
        boolean isUpgrade = (mask & 268435456) != 0 ? ticket.isUpgrade : false;
        // sharedDate is read when copy is called, so the copy gets the source's value at that
        // moment, and the two fields can change separately afterwards.
        String sharedDate = (mask & 536870912) != 0 ? ticket.sharedDate : null;
        // Example: mask 1073741823, with every bit from 1 to 536870912 set, gives a
        // field-for-field copy and ignores all arguments; mask 1073741821 clears bit 2, so it
        // copies everything except name, which comes from the argument.
        return new Ticket(
                id,
                name,
                category,
                status,
                barcode,
                globalBarcodeId,
                expiresOn,
                lastUsed,
                chosenDate,
                type,
                location,
                addonList,
                beldaVexType,
                beldaVexHolderName,
                beldaVexHolderPhoto,
                beldaVexHolderPhone,
                isBeldaVexActivated,
                label,
                heading,
                image,
                icon,
                recentlyAdded,
                perks,
                productId,
                qrCode,
                phone,
                email,
                validityStatement,
                isUpgrade,
                sharedDate
        );
    }

    /**
     * The only constructor that assigns fields; copy and the defaulting constructor both end here,
     * so its checks apply to them too.
     */
    public Ticket(
            String id,
            String name,
            String category,
            PerksStatus status,
            String barcode,
            String globalBarcodeId,
            String expiresOn,
            String lastUsed,
            String chosenDate,
            String type,
            String location,
            List addons,
            BeldaVexType beldaVexType,
            String beldaVexHolderName,
            String beldaVexHolderPhoto,
            String beldaVexHolderPhone,
            boolean isBeldaVexActivated,
            String label,
            TextResource heading,
            String image,
            String icon,
            boolean recentlyAdded,
            List perks,
            String productId,
            QrCode qrCode,
            String phone,
            String email,
            String validityStatement,
            boolean isUpgrade,
            String sharedDate
    ) {
        // Seventeen parameters are checked in order, and the first null one throws, naming it;
        // globalBarcodeId, location, beldaVexType, beldaVexHolderPhone, image, icon, productId,
        // qrCode, validityStatement and sharedDate may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        Intrinsics.checkNotNullParameter(expiresOn, "expiresOn");
        Intrinsics.checkNotNullParameter(lastUsed, "lastUsed");
        Intrinsics.checkNotNullParameter(chosenDate, "chosenDate");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(addons, "addons");
        Intrinsics.checkNotNullParameter(beldaVexHolderName, "beldaVexHolderName");
        Intrinsics.checkNotNullParameter(beldaVexHolderPhoto, "beldaVexHolderPhoto");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(heading, "heading");
        Intrinsics.checkNotNullParameter(perks, "perks");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(email, "email");
        // Arguments, lists included, are stored as given, so the caller and this ticket share the
        // same objects.
        this.id = id;
        this.name = name;
        this.category = category;
        this.status = status;
        this.barcode = barcode;
        this.globalBarcodeId = globalBarcodeId;
        this.expiresOn = expiresOn;
        this.lastUsed = lastUsed;
        this.chosenDate = chosenDate;
        this.type = type;
        this.location = location;
        this.addons = addons;
        this.beldaVexType = beldaVexType;
        this.beldaVexHolderName = beldaVexHolderName;
        this.beldaVexHolderPhoto = beldaVexHolderPhoto;
        this.beldaVexHolderPhone = beldaVexHolderPhone;
        this.isBeldaVexActivated = isBeldaVexActivated;
        this.label = label;
        this.heading = heading;
        this.image = image;
        this.icon = icon;
        this.recentlyAdded = recentlyAdded;
        this.perks = perks;
        this.productId = productId;
        this.qrCode = qrCode;
        this.phone = phone;
        this.email = email;
        this.validityStatement = validityStatement;
        this.isUpgrade = isUpgrade;
        this.sharedDate = sharedDate;
    }

    // Each bit set in mask replaces that argument with its default value.
    public Ticket(
            String id,
            String name,
            String category,
            PerksStatus status,
            String barcode,
            String globalBarcodeId,
            String expiresOn,
            String lastUsed,
            String chosenDate,
            String type,
            String location,
            List addons,
            BeldaVexType beldaVexType,
            String beldaVexHolderName,
            String beldaVexHolderPhoto,
            boolean isBeldaVexActivated,
            String label,
            String image,
            String icon,
            boolean recentlyAdded,
            List perks,
            String productId,
            QrCode qrCode,
            String phone,
            String email,
            String validityStatement,
            boolean isUpgrade,
            int mask
    ) {
        // Bits match the copy mask; beldaVexHolderPhone and sharedDate are always passed as null
        // here.
        this(
                id,
                name,
                category,
                status,
                barcode,
                (mask & 32) != 0 ? null : globalBarcodeId,
                expiresOn,
                lastUsed,
                chosenDate,
                (mask & 512) != 0 ? "" : type,
                (mask & 1024) != 0 ? null : location,
                (mask & 2048) != 0 ? EmptyList.INSTANCE : addons,
                (mask & 4096) != 0 ? null : beldaVexType,
                (mask & 8192) != 0 ? "" : beldaVexHolderName,
                (mask & 16384) != 0 ? "" : beldaVexHolderPhoto,
                null,
                (65536 & mask) != 0 ? false : isBeldaVexActivated,
                (131072 & mask) != 0 ? "" : label,
                new IdTextResource(R.string.unknown, new Object[0]),
                (524288 & mask) != 0 ? null : image,
                (1048576 & mask) != 0 ? null : icon,
                (2097152 & mask) != 0 ? false : recentlyAdded,
                (4194304 & mask) != 0 ? EmptyList.INSTANCE : perks,
                (8388608 & mask) != 0 ? null : productId,
                (16777216 & mask) != 0 ? null : qrCode,
                (33554432 & mask) != 0 ? "" : phone,
                (67108864 & mask) != 0 ? "" : email,
                (134217728 & mask) != 0 ? null : validityStatement,
                (268435456 & mask) != 0 ? false : isUpgrade,
                null
        );
    }

    @Override
    public String toString() {
        // Prints every field in constructor order, with nulls as the text null and lists through
        // their own toString.
        return "Ticket(id=" + this.id + ", name=" + this.name + ", category=" + this.category + ", status=" + this.status + ", barcode=" + this.barcode + ", globalBarcodeId=" + this.globalBarcodeId + ", expiresOn=" + this.expiresOn + ", lastUsed=" + this.lastUsed + ", chosenDate=" + this.chosenDate + ", type=" + this.type + ", location=" + this.location + ", addons=" + this.addons + ", beldaVexType=" + this.beldaVexType + ", beldaVexHolderName=" + this.beldaVexHolderName + ", beldaVexHolderPhoto=" + this.beldaVexHolderPhoto + ", beldaVexHolderPhone=" + this.beldaVexHolderPhone + ", isBeldaVexActivated=" + this.isBeldaVexActivated + ", label=" + this.label + ", heading=" + this.heading + ", image=" + this.image + ", icon=" + this.icon + ", recentlyAdded=" + this.recentlyAdded + ", perks=" + this.perks + ", productId=" + this.productId + ", qrCode=" + this.qrCode + ", phone=" + this.phone + ", email=" + this.email + ", validityStatement=" + this.validityStatement + ", isUpgrade=" + this.isUpgrade + ", sharedDate=" + this.sharedDate + ")";
    }

    /**
     * Folds the fields in the same order equals compares them, using a 31 multiplier; nullable
     * fields handled inline add 0 when null, and sharedDate, the last field, is added without a
     * further multiply.
     */
    @Override
    public int hashCode() {
        int result = this.id.hashCode() * 31;
        result = strings.HashUtils.hash(this.name, result, 31);
        result = strings.HashUtils.hash(this.category, result, 31);
        result = (this.status.hashCode() + result) * 31;
        result = strings.HashUtils.hash(this.barcode, result, 31);
        result = (result + (this.globalBarcodeId == null ? 0 : this.globalBarcodeId.hashCode())) * 31;
        result = strings.HashUtils.hash(this.expiresOn, result, 31);
        result = strings.HashUtils.hash(this.lastUsed, result, 31);
        result = strings.HashUtils.hash(this.chosenDate, result, 31);
        result = strings.HashUtils.hash(this.type, result, 31);
        result = (result + (this.location == null ? 0 : this.location.hashCode())) * 31;
        result = strings.HashUtils.hash(this.addons, result, 31);
        result = (result + (this.beldaVexType == null ? 0 : this.beldaVexType.hashCode())) * 31;
        result = strings.HashUtils.hash(this.beldaVexHolderName, result, 31);
        result = strings.HashUtils.hash(this.beldaVexHolderPhoto, result, 31);
        result = (result + (this.beldaVexHolderPhone == null ? 0 : this.beldaVexHolderPhone.hashCode())) * 31;
        result = strings.HashUtils.hash(this.isBeldaVexActivated, result, 31);
        result = strings.HashUtils.hash(this.label, result, 31);
        result = (this.heading.hashCode() + result) * 31;
        result = (result + (this.image == null ? 0 : this.image.hashCode())) * 31;
        result = (result + (this.icon == null ? 0 : this.icon.hashCode())) * 31;
        result = strings.HashUtils.hash(this.recentlyAdded, result, 31);
        result = strings.HashUtils.hash(this.perks, result, 31);
        result = (result + (this.productId == null ? 0 : this.productId.hashCode())) * 31;
        result = (result + (this.qrCode == null ? 0 : this.qrCode.hashCode())) * 31;
        result = strings.HashUtils.hash(this.phone, result, 31);
        result = strings.HashUtils.hash(this.email, result, 31);
        result = (result + (this.validityStatement == null ? 0 : this.validityStatement.hashCode())) * 31;
        result = strings.HashUtils.hash(this.isUpgrade, result, 31);
        String sharedDate = this.sharedDate;
        return result + (sharedDate != null ? sharedDate.hashCode() : 0);
    }

    /**
     * Requires another Ticket whose thirty fields are all equal; status and beldaVexType are
     * compared by reference and the rest with null-safe equals, so two add-on lists match only
     * when they hold equal elements in the same order.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ticket)) {
            return false;
        }
        Ticket ticket = (Ticket) other;
        return Intrinsics.areEqual(this.id, ticket.id) && Intrinsics.areEqual(this.name, ticket.name) && Intrinsics.areEqual(this.category, ticket.category) && this.status == ticket.status && Intrinsics.areEqual(this.barcode, ticket.barcode) && Intrinsics.areEqual(this.globalBarcodeId, ticket.globalBarcodeId) && Intrinsics.areEqual(this.expiresOn, ticket.expiresOn) && Intrinsics.areEqual(this.lastUsed, ticket.lastUsed) && Intrinsics.areEqual(this.chosenDate, ticket.chosenDate) && Intrinsics.areEqual(this.type, ticket.type) && Intrinsics.areEqual(this.location, ticket.location) && Intrinsics.areEqual(this.addons, ticket.addons) && this.beldaVexType == ticket.beldaVexType && Intrinsics.areEqual(this.beldaVexHolderName, ticket.beldaVexHolderName) && Intrinsics.areEqual(this.beldaVexHolderPhoto, ticket.beldaVexHolderPhoto) && Intrinsics.areEqual(this.beldaVexHolderPhone, ticket.beldaVexHolderPhone) && this.isBeldaVexActivated == ticket.isBeldaVexActivated && Intrinsics.areEqual(this.label, ticket.label) && Intrinsics.areEqual(this.heading, ticket.heading) && Intrinsics.areEqual(this.image, ticket.image) && Intrinsics.areEqual(this.icon, ticket.icon) && this.recentlyAdded == ticket.recentlyAdded && Intrinsics.areEqual(this.perks, ticket.perks) && Intrinsics.areEqual(this.productId, ticket.productId) && Intrinsics.areEqual(this.qrCode, ticket.qrCode) && Intrinsics.areEqual(this.phone, ticket.phone) && Intrinsics.areEqual(this.email, ticket.email) && Intrinsics.areEqual(this.validityStatement, ticket.validityStatement) && this.isUpgrade == ticket.isUpgrade && Intrinsics.areEqual(this.sharedDate, ticket.sharedDate);
    }
}
