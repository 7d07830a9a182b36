package app.collections

import aws.smithy.kotlin.runtime.collections.MutableMultiMap
import java.util.AbstractMap.SimpleEntry

/**
 * A [MutableMultiMap] view over [src]. Keys and values are converted back and forth between
 * the types of [src] and the types of this view.
 *
 * @param KSrc the key type of the backing [src] map.
 * @param KDest the key type of this view.
 * @param VSrc the value type of the backing [src] map.
 * @param VDest the value type of this view.
 */
class ListValueMap<KSrc, KDest, VSrc, VDest>(
    private val src: MutableMultiMap<KSrc, VSrc>,
    private val kSrc2Dest: (KSrc) -> KDest,
    private val kDest2Src: (KDest) -> KSrc,
    private val vSrc2Dest: (VSrc) -> VDest,
    private val vDest2Src: (VDest) -> VSrc,
) : MutableMultiMap<KDest, VDest> {

    /** Converts a list of the backing map into a list of this view. */
    private val listSrc2Dest: (MutableList<VSrc>) -> MutableList<VDest> = {
        MutableListView(it, vSrc2Dest, vDest2Src)
    }

    /** Converts a list of this view into a list of the backing map. */
    private val listDest2Src: (MutableList<VDest>) -> MutableList<VSrc> = {
        MutableListView(it, vDest2Src, vSrc2Dest)
    }

    /**
     * Wraps an entry of the backing map so its key and list read as this view's types; setValue
     * converts the new list back.
     */
    private fun fwdEntryView(src: MutableMap.MutableEntry<KSrc, MutableList<VSrc>>) =
        MutableEntryView(src, kSrc2Dest, listSrc2Dest, listDest2Src)

    /**
     * The inverse of fwdEntryView, used when a view entry must be turned into a backing entry, as
     * in contains or remove on entries.
     */
    private fun revEntryView(dest: MutableMap.MutableEntry<KDest, MutableList<VDest>>) =
        MutableEntryView(dest, kDest2Src, listDest2Src, listSrc2Dest)

    /** Returns the list stored for [key], putting an empty one into the backing map first if there is none. */
    private fun getOrCreate(key: KDest): MutableList<VDest> = get(key) ?: run {
        // Puts an empty list into the backing map and then reads it back through get, so that
        // later adds write into the stored list and not into a detached copy.
        src.put(kDest2Src(key), ArrayList())
        getValue(key)
    }

    /**
     * The list is wrapped, not copied, so the backing map holds a view over the caller's list and
     * later changes to that list show through both maps.
     */
    override fun put(key: KDest, value: MutableList<VDest>): MutableList<VDest>? =
        src.put(kDest2Src(key), listDest2Src(value))?.let(listSrc2Dest)

    /**
     * Replaces any existing list for key with a new one holding only value; use add to append.
     */
    override fun put(key: KDest, value: VDest): MutableList<VDest>? = put(key, mutableListOf(value))

    override fun clear() {
        src.clear()
    }

    override fun containsKey(key: KDest): Boolean = src.containsKey(kDest2Src(key))

    /**
     * The match relies on the equals of the wrapped list, which compares elements in the backing
     * types.
     */
    override fun containsValue(value: MutableList<VDest>): Boolean = src.containsValue(listDest2Src(value))

    override val entries: MutableSet<MutableMap.MutableEntry<KDest, MutableList<VDest>>>
        get() = MutableSetView(src.entries, ::fwdEntryView, ::revEntryView)

    override fun get(key: KDest): MutableList<VDest>? = src[kDest2Src(key)]?.let(listSrc2Dest)

    override fun isEmpty(): Boolean = src.isEmpty()

    override val keys: MutableSet<KDest>
        get() = MutableSetView(src.keys, kSrc2Dest, kDest2Src)

    /**
     * Each entry is a new SimpleEntry, so changing it does not write back into the backing map.
     */
    override val entryValues: Sequence<Map.Entry<KDest, VDest>>
        get() = src.entryValues.map { SimpleEntry(kSrc2Dest(it.key), vSrc2Dest(it.value)) }

    override fun putAll(from: Map<out KDest, MutableList<VDest>>) {
        // Each key is written with put, so a later duplicate key in from replaces the list of an
        // earlier one.
        from.forEach { (key, value) ->
            src.put(kDest2Src(key), listDest2Src(value))
        }
    }

    override fun remove(key: KDest): MutableList<VDest>? = src.remove(kDest2Src(key))?.let(listSrc2Dest)

    override val size: Int
        get() = src.size

    /**
     * Adds a value associated with a key.
     *
     * @param key a key of type [KDest].
     * @param value a value of type [VDest].
     * @return `true` if the specified value has been added.
     */
    override fun add(key: KDest, value: VDest): Boolean = getOrCreate(key).add(value)

    /**
     * Removing through this collection removes from the backing map's values.
     */
    override val values: MutableCollection<MutableList<VDest>>
        get() = MutableCollectionView(src.values, listSrc2Dest, listDest2Src)

    /**
     * Adds values associated with a key.
     *
     * @param key a key of type [KDest].
     * @param values values of type [VDest].
     * @return `true` if the specified values have been added.
     */
    override fun addAll(key: KDest, values: Collection<VDest>): Boolean = getOrCreate(key).addAll(values)
}
