package productdetails

import kotlinx.coroutines.flow.FlowCollector
import listing.ListingItem

/**
 * Kind 0 forwards the first list item whose code equals [key];
 * any other kind forwards every string that differs from [key].
 */
internal class FirstMatchCollector(
    private val delegate: FlowCollector<Any?>,
    private val key: String,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (this.kind == 0) {
            // Throws NoSuchElementException when no item has this code, and ClassCastException
            // when the value is not a list.
            val item = (value as List<ListingItem>).first { it.code == key }
            delegate.emit(item)
        } else {
            if ((value as String) != key) delegate.emit(value)
        }
    }
}
