/*
 * Reads one of two metrics values as a Float, chosen by variant 0 or any other.
 */
package app.state

class MeasureFloatLambda(
    val state: MeasureState,
    val variant: Int,
) : () -> Float {
    override fun invoke(): Float = when (variant) {
        0 -> state.metrics.a.h().toFloat()

        else -> state.metrics.d.h().toFloat()
    }
}
