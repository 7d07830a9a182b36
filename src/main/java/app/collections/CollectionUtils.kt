package app.collections

/** The collection steps that the compiled collectors call, with the count or index first. */
object CollectionUtils {
    @JvmStatic fun getOrNull(index: Int, list: List<*>): Any? = list.getOrNull(index)

    @JvmStatic fun sortedWith(items: Iterable<*>, comparator: Comparator<Any?>): List<*> = items.sortedWith(comparator)

    @JvmStatic fun take(count: Int, items: Iterable<*>): List<*> = items.take(count)

    @JvmStatic fun firstOrNull(list: List<*>): Any? = list.firstOrNull()
}
