/*
 * A function object whose every call throws IllegalStateException with a fixed message.
 */
package trailer

internal object TrailersUnavailable : () -> Nothing {
    override fun invoke(): Nothing {
        error("trailers not available")
    }
}
