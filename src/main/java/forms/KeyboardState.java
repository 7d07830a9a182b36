package forms;

import org.jetbrains.annotations.NotNull;

import app.poidetails.EnumEntriesFactory;
import kotlin.enums.EnumEntries;

public enum KeyboardState
{
    Opened, Closed;

    /**
     * Built once from values(), in declaration order: Opened, then Closed.
     */
    private static final EnumEntries entries = EnumEntriesFactory.enumEntries(values());

    @NotNull
    public static EnumEntries<KeyboardState> getEntries()
    {
        return entries;
    }
}
