/*
 * Returns IdleState for variant 0, otherwise a fresh AlternateState on each call; the companion
 * keeps one factory per variant.
 */
package app.state

class SingletonFactory(
    val variant: Int,
) : () -> Any {
    override fun invoke(): Any = when (variant) {
        0 -> IdleState

        else -> AlternateState()
    }

    companion object {
        @JvmField
        val idle = SingletonFactory(variant = 0)

        @JvmField
        val alternate = SingletonFactory(variant = 1)
    }
}
