/*
 * Value type for a wallet category: required category and wallet strings plus an optional label
 * and an optional raw list of types. equals compares all four fields in order, hashCode counts a
 * null label or null types as 0, and toString lists all four fields.
 */
package ticket.models;

import i1.l_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WalletCategoryEntity {
    public final String category;
    public final String label;
    public final String wallet;
    /**
     * A raw List, stored as passed and possibly null; equals uses List.equals, so element order
     * matters.
     */
    public final List types;

    /**
     * Only category and wallet are null-checked; label and types may be null.
     */
    public WalletCategoryEntity(String category, String wallet, String label, List types) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "category");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wallet, "wallet");
        this.category = category;
        this.wallet = wallet;
        this.label = label;
        this.types = types;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WalletCategoryEntity)) {
            return false;
        }
        WalletCategoryEntity walletCategoryEntity = (WalletCategoryEntity) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.category, walletCategoryEntity.category) || !kotlin.jvm.internal.Intrinsics.areEqual(this.wallet, walletCategoryEntity.wallet) || !kotlin.jvm.internal.Intrinsics.areEqual(this.label, walletCategoryEntity.label) || !kotlin.jvm.internal.Intrinsics.areEqual(this.types, walletCategoryEntity.types)) {
            return false;
        }
        return true;
    }

    /**
     * A null types contributes 0 while an empty list contributes 1, the List hash of no elements,
     * so the two hash differently; equals also tells them apart.
     */
    @Override
    public final int hashCode() {
        int hashCode;
        int prefixHash = l_2.c(this.wallet, this.category.hashCode() * 31, 31);
        int typesHash = 0;
        String label = this.label;
        if (label == null) {
            hashCode = 0;
        } else {
            hashCode = label.hashCode();
        }
        int withLabel = (prefixHash + hashCode) * 31;
        List types = this.types;
        if (types != null) {
            typesHash = types.hashCode();
        }
        return withLabel + typesHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WalletCategoryEntity(category=");
        sb.append(this.category);
        sb.append(", wallet=");
        sb.append(this.wallet);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", types=");
        return l_2.q(sb, this.types, ")");
    }
}
