/*
 * Lets callers edit a persistent hash trie in place and then freeze the result as a new
 * PersistentHashMap. The builder holds the current root node, and every mutating trie call
 * receives the builder itself. This lets the trie report the replaced value through oldValue and
 * adjust size. build() reuses the source map when the root is unchanged, and otherwise wraps the
 * root in a fresh map.
 */
package app.collections2

import maps.MutableMapBase
import mutability.DeltaCounter
import mutability.MutationToken
import persistent.PersistentMapBuilder

@Suppress("UNCHECKED_CAST")
public open class PersistentHashMapBuilder<K, V>(var map: PersistentHashMap<K, V>) :
    MutableMapBase<K, V>(), PersistentMapBuilder<K, V> {

    var mutations = MutationToken()

    var root: TrieNode<K, V> = map.node

    /**
     * Scratch slot for the value a key held before put or remove. It is cleared before each call,
     * so an absent key yields null.
     */
    var oldValue: Any? = null

    var modCount = 0

    override var size: Int = map.size
        set(value) {
            field = value
            modCount++
        }

    override fun get(key: K): V? {
        // Lookup starts at the root with shift 0, using the key's hash code.
        return root[key.hashCode(), 0, key as Any?] as V?
    }

    override fun put(key: K, value: V): V? {
        oldValue = null
        this.root = root.put(key.hashCode(), key, value, 0, this)
        return oldValue as V?
    }

    override fun remove(key: K): V? {
        oldValue = null
        // The trie returns null when removal empties the node, so EMPTY keeps root non-null.
        this.root = root.remove(key.hashCode(), key as Any?, 0, this) ?: TrieNode.EMPTY as TrieNode<K, V>
        return oldValue as V?
    }

    override fun putAll(from: Map<out K, V>) {
        // The trie-merge path is taken only for another persistent map or builder. A builder
        // source is built first, which freezes its current contents.
        val fromPersistentMap = from as? PersistentHashMap<K, V>
            ?: ((from as? PersistentHashMapBuilder<K, V>)?.build())

        if (fromPersistentMap != null) {
            // Counts the keys that were already present, so the new size can be computed
            val operation = DeltaCounter()
            operation.count = 0
            val oldSize = size
            this.root =
                root.putAll(
                    fromPersistentMap.node as TrieNode<K, V>, 0,
                    operation, this
                )
            // Shared keys are counted once. For example, old size 5 plus 3 incoming keys with 1
            // overlap gives 5 + 3 - 1 = 7.
            val newSize = oldSize + fromPersistentMap.size - operation.count

            // Skipping an unchanged size avoids a needless modCount bump.
            if (oldSize != newSize) size = newSize
        } else {
            super.putAll(from)
        }
    }

    override fun containsKey(key: K): Boolean {
        return root.contains(key.hashCode(), 0, key as Any?)
    }

    override fun clear() {
        this.root = TrieNode.EMPTY as TrieNode<K, V>
        this.size = 0
    }

    override fun remove(key: K, value: V): Boolean {
        val oldSize = size

        this.root =
            root.removeEntry(key.hashCode(), key as Any?, value as Any?, 0, this) ?: TrieNode.EMPTY as TrieNode<K, V>

        // Only removeEntry changes size here, and it does so only if an entry was removed, so the
        // comparison is the result.
        return (oldSize != size)
    }

    override fun build(): PersistentHashMap<K, V> {
        val node = root
        // An identical root means nothing changed since the last build, so the same map instance
        // is returned.
        val newMap = if (node === map.node) map else {
            mutations = MutationToken()
            PersistentHashMap(node, size)
        }
        map = newMap
        return newMap
    }

}
