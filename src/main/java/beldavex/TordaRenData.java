/*
 * Carries the data for one upgrade: the barcode being upgraded, the upgrade id, and the customer's
 * first name, last name and birth date. All five values are required. equals compares every one of
 * them in declaration order and returns false at the first difference.
 */
package beldavex;

import kotlin.jvm.internal.Intrinsics;

import dates.BirthdayDate;

public final class TordaRenData {
    public final String upgradedBarcode;
    public final String upgradeId;
    public final String customerFirstName;
    public final String customerLastName;
    public final BirthdayDate customerBirthDate;

    /**
     * Each parameter is checked for null in order, so the exception names the first null one.
     */
    public TordaRenData(String upgradedBarcode, String upgradeId, String customerFirstName, String customerLastName, BirthdayDate customerBirthDate) {
        Intrinsics.checkNotNullParameter(upgradedBarcode, "upgradedBarcode");
        Intrinsics.checkNotNullParameter(upgradeId, "upgradeId");
        Intrinsics.checkNotNullParameter(customerFirstName, "customerFirstName");
        Intrinsics.checkNotNullParameter(customerLastName, "customerLastName");
        Intrinsics.checkNotNullParameter(customerBirthDate, "customerBirthDate");
        this.upgradedBarcode = upgradedBarcode;
        this.upgradeId = upgradeId;
        this.customerFirstName = customerFirstName;
        this.customerLastName = customerLastName;
        this.customerBirthDate = customerBirthDate;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TordaRenData)) {
            return false;
        }
        TordaRenData other = (TordaRenData) o;
        String upgradedBarcode = other.upgradedBarcode;
        if (!Intrinsics.areEqual(this.upgradedBarcode, upgradedBarcode)) {
            return false;
        }
        if (!Intrinsics.areEqual(upgradeId, other.upgradeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(customerFirstName, other.customerFirstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(customerLastName, other.customerLastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(customerBirthDate, other.customerBirthDate)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains upgradedBarcode, upgradeId and both names through strings.HashUtils.hash with 31,
        // then adds the hash of customerBirthDate.date.
        int hash = upgradedBarcode.hashCode() * 31;
        int upgradeIdHash = strings.HashUtils.hash(upgradeId, hash, 31);
        int firstNameHash = strings.HashUtils.hash(this.customerFirstName, upgradeIdHash, 31);
        int lastNameHash = strings.HashUtils.hash(customerLastName, firstNameHash, 31);
        return customerBirthDate.date.hashCode() + lastNameHash;
    }

    @Override
    public final String toString() {
        // The text is built by plain concatenation, and customerBirthDate appears through its own
        // toString.
        return "TordaRenData(upgradedBarcode=" + upgradedBarcode + ", upgradeId=" + upgradeId + ", customerFirstName=" + customerFirstName
                + ", customerLastName=" + customerLastName + ", customerBirthDate=" + customerBirthDate + ")";
    }
}
