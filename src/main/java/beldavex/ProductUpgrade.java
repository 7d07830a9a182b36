/*
 * Holds one product's barcode, whether it can be upgraded and its collection of upgrade ids,
 * compared and hashed by all three values. The constructor rejects a null barcode or a null
 * collection.
 */
package beldavex;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProductUpgrade {
    public final String barcode;
    public final boolean isUpgradeable;
    public final List upgradeIdCollection;

    /**
     * Parameters come as barcode, collection, flag, while the fields are declared as barcode,
     * flag, collection; callers must follow the parameter order.
     */
    public ProductUpgrade(String barcode, List upgradeIdCollection, boolean isUpgradeable) {
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        Intrinsics.checkNotNullParameter(upgradeIdCollection, "upgradeIdCollection");
        this.barcode = barcode;
        this.isUpgradeable = isUpgradeable;
        // The list is stored as passed, so later changes by its owner also change the results of
        // equals and hashCode.
        this.upgradeIdCollection = upgradeIdCollection;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductUpgrade)) {
            return false;
        }
        ProductUpgrade other = (ProductUpgrade) o;
        String barcode = other.barcode;
        if (!Intrinsics.areEqual(this.barcode, barcode)) {
            return false;
        }
        if (isUpgradeable != other.isUpgradeable) {
            return false;
        }
        if (!Intrinsics.areEqual(upgradeIdCollection, other.upgradeIdCollection)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from barcode's hash times 31, chains the flag through strings.HashUtils.hash with
        // 31, then adds the list's hash, which depends on its elements in order.
        int hash = barcode.hashCode() * 31;
        int upgradeableHash = strings.HashUtils.hash(isUpgradeable, hash, 31);
        return upgradeIdCollection.hashCode() + upgradeableHash;
    }

    @Override
    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("ProductUpgrade(barcode=").append(barcode).append(", isUpgradeable=").append(isUpgradeable)
                .append(", upgradeIdCollection="), upgradeIdCollection, ")");
    }
}
