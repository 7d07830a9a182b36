/*
 * Holds one category with its label, type and an optional raw list of subcategories. category and
 * type must be non-null, while label and subCats may be null. The constructor takes label before
 * type, unlike the field declaration order, and equals, hashCode and toString follow the
 * constructor's order.
 */
package app.tickets2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WalletCategory {
    public final String category;

    public final List subCats;

    public final String type;

    public final String label;

    /**
     * Arguments are positional and label comes second, so swapping label and type still compiles
     * but stores each in the other's field; only type gets the not-null check.
     */
    public WalletCategory(String category, String label, String type, List subCats) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(type, "type");
        this.category = category;
        this.label = label;
        this.type = type;
        this.subCats = subCats;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WalletCategory)) {
            return false;
        }
        WalletCategory walletCategory = (WalletCategory) other;
        return Intrinsics.areEqual(this.category, walletCategory.category) && Intrinsics.areEqual(this.label, walletCategory.label) && Intrinsics.areEqual(this.type, walletCategory.type) && Intrinsics.areEqual(this.subCats, walletCategory.subCats);
    }

    @Override
    public int hashCode() {
        // Starts from category, which the constructor guarantees is non-null.
        int result = this.category.hashCode() * 31;
        result = strings.HashUtils.hash(this.label, result, 31);
        result = strings.HashUtils.hash(this.type, result, 31);
        List subCats = this.subCats;
        return result + (subCats == null ? 0 : subCats.hashCode());
    }

    @Override
    public String toString() {
        return strings.HashUtils.appendField(new StringBuilder("WalletCategory(category=").append(this.category).append(", label=").append(this.label).append(", type=").append(this.type).append(", subCats="), this.subCats, ")");
    }
}
