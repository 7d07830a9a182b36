package commerce.cart;

import org.jetbrains.annotations.NotNull;

import enums.EnumEntryList;

/**
 * Lifecycle states of a ShoppingCart. Adding or reordering constants changes their ordinal
 * positions and the entries list.
 */
public enum CartState {
    ACTIVE,
    MERGED,
    ORDERED,
    FROZEN;

    private static final EnumEntryList entries;

    static {
        // Built once from values(), so it keeps the declaration order.
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }

    @NotNull
    public static EnumEntryList getEntries() {
        return entries;
    }
}
