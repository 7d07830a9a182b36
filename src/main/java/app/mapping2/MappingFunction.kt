/*
 * Picks a mapping by kind: 0 turns a CharSequence into a String, 1 gives the length of a pair's
 * String first element, and any other kind multiplies a number's int value by eight.
 */
package app.mapping2

class MappingFunction(private val kind: Int) :
    Function1<Any?, Any?> {
    companion object {
        val toStringMapping: MappingFunction = MappingFunction(0)
        val timesEightMapping: MappingFunction = MappingFunction(2)
    }

    override operator fun invoke(value: Any?): Any? {
        when (kind) {
            0 ->
                return (value as CharSequence).toString()

            1 -> {
                val pair = value as Pair<*, *>?
                return (pair!!.first as String).length
            }

            else -> {
                // For example, 2.9 truncates to 2 and maps to 16; a null value throws at the !!.
                val number = value as Number?
                return number!!.toInt() * 8
            }
        }
    }
}
