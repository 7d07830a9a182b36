/*
 * Lists the six sign-up form fields. Their declaration order fixes the ordinals that
 * `SignUpFieldMapping` reads, so reordering them changes those ordinals.
 */
package app.wallet.ui2;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

public enum SignUpField {
    Email,
    Password,
    FirstName,
    LastName,
    BirthDay,
    PhoneNumber;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
