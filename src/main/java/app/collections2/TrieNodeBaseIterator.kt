package app.collections2

/**
 * Walks the trie depth first. The path array holds one cursor per level, and currentIndex is the
 * level whose cursor yields the next element.
 */
abstract class TrieNodeBaseIterator<K, V, T>(
    node: TrieNode<K, V>,
    val path: Array<TrieNodeCursor<K, V, T>>
) :
    MutableIterator<T> {
    var currentIndex = 0
    var hasNextValue = true

    init {
        // Each entry takes two buffer slots, so dataSize is twice the bitmap's set bits; e.g.
        // bitmap 0b1011 gives 6.
        path[0].reset(Integer.bitCount(node.bitmap) * 2, 0, node.buffer)
        currentIndex = 0
        // Positions on the first element, or clears hasNextValue for an empty node.
        moveToNext()
    }

    fun moveToNext() {
        val current: Int = currentIndex

        // If we have elements in the current part of the trie, we just continue here
        val cursor = path[current]
        if (cursor.index < cursor.dataSize) {
            return
        }

        // Do a depth first search until we have found the next element. We start searching at the current level.
        for (level in current downTo 0) {
            // Find the next position of elements in the buffer at the current level or in the following parts of the trie
            var position = findNextIndex(level)
            if (position == -1) {
                val levelCursor = path[level]
                if (levelCursor.index < levelCursor.buffer.size) {
                    // Step to the next child node on this level and search again
                    levelCursor.index++
                    position = findNextIndex(level)
                }
            }
            if (position != -1) {
                // We found an index, so we set it as the new currentIndex
                currentIndex = position
                return
            } else {
                // Move to the next child on the level above
                if (level > 0) {
                    // Advances the parent past the exhausted child, so the next search skips it.
                    path[level - 1].index++
                }

                // Reset children at the current level
                path[level].reset(0, 0, TrieNode.EMPTY.buffer)
            }
        }
        hasNextValue = false
    }

    fun findNextIndex(level: Int): Int {
        val current = path[level]
        if (current.index < current.dataSize) {
            // The current cursor has a value at the current position
            return level
        } else {
            val buffer = current.buffer
            if (current.index < buffer.size) {
                // The current cursor points to a node
                val node = buffer[current.index] as TrieNode<*, *>

                // Level 6 resets path[7], so path must hold at least eight cursors.
                if (level != 6) {
                    path[level + 1].reset(
                        Integer.bitCount(node.bitmap) * 2,
                        0,
                        node.buffer
                    )
                } else {
                    // On level 6 the whole buffer of the node is taken as data
                    path[level + 1].reset(node.buffer.size, 0, node.buffer)
                }

                // Continue search on the next level
                return findNextIndex(level + 1)
            }
        }
        return -1
    }

    override fun hasNext() = hasNextValue

    override fun next(): T {
        // moveToNext runs eagerly after each element, so hasNextValue already tells whether one
        // remains.
        if (!hasNextValue) {
            throw NoSuchElementException()
        }

        val result = path[currentIndex].next()
        moveToNext()
        return result
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
