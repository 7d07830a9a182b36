package collections;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's joinToString with its defaults, as the compiled callers call it: each set bit of the mask (2 prefix,
 * 4 postfix, 8 limit, 16 truncation mark, 32 transform) takes that argument's default.
 */
public final class CollectionJoiner {
    private CollectionJoiner() {
    }

    public static String join$default(Iterable<?> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        return kotlin.collections.CollectionsKt.joinToString(items, separator,
                (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...",
                (mask & 32) != 0 ? null : transform);
    }

    /** Kotlin's sortedBy (a stable sort by the selector's key, nulls first). */
    public static java.util.List sortedBy(Iterable items, Function1 selector) {
        return kotlin.collections.CollectionsKt.sortedWith(items, kotlin.comparisons.ComparisonsKt.compareBy(selector));
    }
}
