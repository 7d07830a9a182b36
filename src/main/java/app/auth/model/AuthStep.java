/*
 * Lists the next steps a sign-in can require. Its constants are exposed through a Kotlin
 * EnumEntries list that is built once from values().
 */
package app.auth.model;

import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum AuthStep {
    AccountConfirmation,
    CreatePassword,
    ResetPassword,
    Other;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
