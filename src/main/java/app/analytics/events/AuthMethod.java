/*
 * Names the authentication method for Login and SignUp events. Its single constant, Email, carries
 * the string value "email", read through getValue, while the enum name stays capitalised.
 */
package app.analytics.events;

import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum AuthMethod {
    Email("email");
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    private AuthMethod(String value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
