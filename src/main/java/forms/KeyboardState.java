/*
 * Two-value keyboard visibility that KeyboardVisibilityListener writes into a MutableState.
 * getEntries returns the list cached at class load.
 */
package forms;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

public enum KeyboardState
{
    Opened, Closed;

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<KeyboardState> getEntries()
    {
        return entries;
    }
}
