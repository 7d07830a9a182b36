/*
 * Returns AppState(state) for variant 0; any other variant yields a message string.
 */
package app.state

class AppStateFactory(
    val state: Int,
    val variant: Int,
) : () -> Any {
    override fun invoke(): Any = when (variant) {
        0 -> AppState(state)

        else -> "Unexpected app state $state "
    }
}
