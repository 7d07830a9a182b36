/*
 * Derives values from a ListHolder, chosen by index: 0 yields the Boolean emptiness check, 1 the
 * items whose value is not NotSet, and any other index the Boolean any-set check.
 */
package app.ui.lambdas

import utils.isValueSet

internal class ListPredicateLambda(private val source: ListHolder, private val index: Int) : () -> Any? {
    private fun evaluate(): Boolean =
        when {
            // True when no item holds a value, which includes an empty items list, or when nothing
            // is selected.
            index == 0 -> source.items.all {
                it.value().isValueNotSet()
            } || source.selected.value.isEmpty()

            else -> source.items.any {
                it.value().isValueSet()
            }
        }

    override operator fun invoke(): Any? =
        when (index) {
            0 -> evaluate()

            1 ->
                source.items.filter {
                    it.value() != NotSet
                }

            else -> evaluate()
        }
}
