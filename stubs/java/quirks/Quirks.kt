// Stand-in for CameraX's device quirk list (camera-core is not served here); the host device has none.
package quirks

class Quirks(private val all: List<Any>) {
    /** The first quirk of the given type, or null. */
    fun <T> get(type: Class<T>): T? = all.firstOrNull { type.isInstance(it) }?.let { type.cast(it) }

    companion object {
        @JvmField
        val DEVICE = Quirks(emptyList())
    }
}
