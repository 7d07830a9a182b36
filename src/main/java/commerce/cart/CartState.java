/*
 * Lists the four states a cart can be in. getEntries returns them in declaration order as a Kotlin
 * EnumEntries list.
 */
package commerce.cart;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

public enum CartState {
    ACTIVE,
    MERGED,
    ORDERED,
    FROZEN;

    private static final EnumEntries entries;

    static {
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
