package app.poidetails;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The enum-entries helper that compiled Kotlin enums call, under the name the decompiled files import: it hands on to
 * the Kotlin standard library's {@code enumEntries}.
 */
public final class o2_2 {
    private o2_2() {
    }

    public static <E extends Enum<E>> EnumEntries<E> e(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }
}
