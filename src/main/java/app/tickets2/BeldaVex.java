/*
 * Immutable value for one pass record: its barcode, type, owner, tickets, balance, expiry, global
 * barcode id, activation flag and usage counts. equals compares all eleven fields, hashCode folds
 * them in declaration order with multiplier 31, and toString lists them in the same order. Objects
 * with equal fields are therefore interchangeable as map keys.
 */
package app.tickets2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class BeldaVex {

    public final String barcode;
    public final boolean isBeldaVex;
    public final BeldaVexType beldaVexType;
    public final BeldaVexOwner customer;
    public final List tickets;
    public final Float balance;
    public final String expiresOn;
    public final String globalBarcodeId;
    public final boolean isActivated;
    public final Integer currentMonthTotalUsage;
    public final Integer currentSeasonTotalUsage;

    /**
     * Only barcode, expiresOn and globalBarcodeId are checked for null, and the check throws
     * naming the field. Type, owner, tickets, balance and both usage counts may be null. The
     * tickets argument is typed ArrayList but is stored as a plain List.
     */
    public BeldaVex(String barcode, boolean isBeldaVex, BeldaVexType beldaVexType, BeldaVexOwner beldaVexOwner, ArrayList tickets, Float balance, String expiresOn, String globalBarcodeId, boolean isActivated, Integer currentMonthTotalUsage, Integer currentSeasonTotalUsage) {
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        Intrinsics.checkNotNullParameter(expiresOn, "expiresOn");
        Intrinsics.checkNotNullParameter(globalBarcodeId, "globalBarcodeId");
        this.barcode = barcode;
        this.isBeldaVex = isBeldaVex;
        this.beldaVexType = beldaVexType;
        this.customer = beldaVexOwner;
        this.tickets = tickets;
        this.balance = balance;
        this.expiresOn = expiresOn;
        this.globalBarcodeId = globalBarcodeId;
        this.isActivated = isActivated;
        this.currentMonthTotalUsage = currentMonthTotalUsage;
        this.currentSeasonTotalUsage = currentSeasonTotalUsage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BeldaVex)) {
            return false;
        }
        BeldaVex beldaVex = (BeldaVex) other;
        // beldaVexType is compared by reference with ==, and every other object field goes through
        // Intrinsics.areEqual, which counts two nulls as equal.
        return Intrinsics.areEqual(this.barcode, beldaVex.barcode) && this.isBeldaVex == beldaVex.isBeldaVex && this.beldaVexType == beldaVex.beldaVexType && Intrinsics.areEqual(this.customer, beldaVex.customer) && Intrinsics.areEqual(this.tickets, beldaVex.tickets) && Intrinsics.areEqual(this.balance, beldaVex.balance) && Intrinsics.areEqual(this.expiresOn, beldaVex.expiresOn) && Intrinsics.areEqual(this.globalBarcodeId, beldaVex.globalBarcodeId) && this.isActivated == beldaVex.isActivated && Intrinsics.areEqual(this.currentMonthTotalUsage, beldaVex.currentMonthTotalUsage) && Intrinsics.areEqual(this.currentSeasonTotalUsage, beldaVex.currentSeasonTotalUsage);
    }

    @Override
    public final int hashCode() {
        // The running hash starts from the barcode hash times 31. Each inline step adds a field's
        // hash, or 0 when it is null, and then multiplies by 31. The HashUtils calls take the
        // running value and 31 for the remaining fields.
        int hash = this.barcode.hashCode() * 31;
        int beldaVexHash = strings.HashUtils.hash(this.isBeldaVex, hash, 31);
        BeldaVexType beldaVexType = this.beldaVexType;
        int typeHash = (beldaVexHash + (beldaVexType == null ? 0 : beldaVexType.hashCode())) * 31;
        // Customer adds 0 when null, matching how equals handles a missing owner.
        BeldaVexOwner customer = this.customer;
        int customerHash = ((customer == null ? 0 : customer.hashCode()) + typeHash) * 31;
        int ticketsHash = strings.HashUtils.hash(this.tickets, customerHash, 31);
        Float balance = this.balance;
        int balanceHash = (ticketsHash + (balance == null ? 0 : balance.hashCode())) * 31;
        int expiresOnHash = strings.HashUtils.hash(this.expiresOn, balanceHash, 31);
        int globalBarcodeIdHash = strings.HashUtils.hash(this.globalBarcodeId, expiresOnHash, 31);
        int activatedHash = strings.HashUtils.hash(this.isActivated, globalBarcodeIdHash, 31);
        Integer monthUsage = this.currentMonthTotalUsage;
        int monthUsageHash = (activatedHash + (monthUsage == null ? 0 : monthUsage.hashCode())) * 31;
        Integer seasonUsage = this.currentSeasonTotalUsage;
        // The last field is added without a final multiply. For example, a running value of 10, a
        // month usage of 5 and no season usage give (10 + 5) * 31 + 0 = 465.
        return monthUsageHash + (seasonUsage != null ? seasonUsage.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "BeldaVex(barcode=" + this.barcode + ", isBeldaVex=" + this.isBeldaVex + ", beldaVexType=" + this.beldaVexType
                + ", customer=" + this.customer + ", tickets=" + this.tickets + ", balance=" + this.balance + ", expiresOn=" + this.expiresOn
                + ", globalBarcodeId=" + this.globalBarcodeId + ", isActivated=" + this.isActivated
                + ", currentMonthTotalUsage=" + this.currentMonthTotalUsage + ", currentSeasonTotalUsage=" + this.currentSeasonTotalUsage + ")";
    }
}
