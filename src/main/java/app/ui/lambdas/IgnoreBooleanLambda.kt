/*
 * A Boolean callback that ignores its argument and does nothing.
 */
package app.ui.lambdas

internal object IgnoreBooleanLambda : ((Boolean) -> Unit) {
    override operator fun invoke(value: Boolean) = Unit
}
