package collections;

/**
 * The collection-size step of Kotlin's collection functions: the size of a collection, or the given default for
 * an iterable of unknown size.
 */
public final class CollectionSizing {
    private CollectionSizing() {
    }

    public static int sizeOrDefault(int defaultSize, Iterable<?> iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
