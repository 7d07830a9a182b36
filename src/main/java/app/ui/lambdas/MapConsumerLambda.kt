/*
 * A map callback that discards whatever map it is given.
 */
package app.ui.lambdas

internal object MapConsumerLambda : (Map<*, *>) -> Unit {
    override operator fun invoke(map: Map<*, *>) = Unit
}
