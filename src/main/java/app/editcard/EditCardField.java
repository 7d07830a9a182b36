/*
 * Fixed set of three card fields that a ValidateField action can name; getEntries exposes them as
 * a cached list.
 */
package app.editcard;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

public enum EditCardField {
    CARDHOLDER_NAME,
    EXPIRATION_DATE,
    CVC;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
