/*
 * Lists the three editable profile fields; getEntries returns the entry list built once from
 * values().
 */
package editprofile;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum EditProfileField {
    FIRST_NAME,
    LAST_NAME,
    PHONE;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
