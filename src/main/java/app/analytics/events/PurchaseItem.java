/*
 * Describes one purchased item by required name and category strings and is held by AddToCart.
 * Equality and hashing cover both fields.
 */
package app.analytics.events;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseItem {
    public final String category;
    public final String name;

    public PurchaseItem(String name, String category) {
        // Both fields are checked here, so hashCode and toString can use them without null tests.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "category");
        this.name = name;
        this.category = category;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseItem)) {
            return false;
        }
        PurchaseItem other = (PurchaseItem) obj;
        String otherName = other.name;
        if (!Intrinsics.areEqual(this.name, otherName)) {
            return false;
        }
        if (!Intrinsics.areEqual(category, other.category)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Name "a" and category "b" give 97*31+98 = 3105, while swapping them gives 98*31+97 =
        // 3135, so field order matters.
        int hash = name.hashCode() * 31;
        return category.hashCode() + hash;
    }

    @Override
    public String toString() {
        return strings.HashUtils.concat(new StringBuilder("PurchaseItem(name=").append(name).append(", category="), category, ")");
    }
}
