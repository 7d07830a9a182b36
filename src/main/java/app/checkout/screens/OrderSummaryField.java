/*
 * Six sign-up form fields in declaration order; entries is built once from values() and getEntries
 * returns that same object on every call.
 */
package app.checkout.screens;

import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum OrderSummaryField {
    FIRST_NAME,
    LAST_NAME,
    BIRTHDAY,
    EMAIL,
    PASSWORD,
    CONFIRM_PASSWORD;

    private static final EnumEntries entries =
            kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
