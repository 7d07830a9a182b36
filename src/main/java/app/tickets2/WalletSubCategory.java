/*
 * Pairs a required typeId with a required label. The constructor takes typeId first, although
 * label is declared first, and toString prints the pair under the name WalletSubCat.
 */
package app.tickets2;

import kotlin.jvm.internal.Intrinsics;

public final class WalletSubCategory {
    public final String label;

    public final String typeId;

    public WalletSubCategory(String typeId, String label) {
        Intrinsics.checkNotNullParameter(typeId, "typeId");
        Intrinsics.checkNotNullParameter(label, "label");
        this.typeId = typeId;
        this.label = label;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WalletSubCategory)) {
            return false;
        }
        WalletSubCategory walletSubCategory = (WalletSubCategory) other;
        return Intrinsics.areEqual(this.typeId, walletSubCategory.typeId) && Intrinsics.areEqual(this.label, walletSubCategory.label);
    }

    @Override
    public final int hashCode() {
        // Example: typeId "a" (hash 97) and label "b" (hash 98) give 97 * 31 + 98 = 3105.
        return this.label.hashCode() + (this.typeId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("WalletSubCat(typeId=").append(this.typeId).append(", label="), this.label, ")");
    }
}
