package app.editcard;

import org.jetbrains.annotations.NotNull;

import app.poidetails.EnumEntriesFactory;

import kotlin.enums.EnumEntries;

/**
 * The fields that can be validated individually. The declared order defines the order of the
 * entries.
 */
public enum EditCardField {
    CARDHOLDER_NAME,
    EXPIRATION_DATE,
    CVC;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
