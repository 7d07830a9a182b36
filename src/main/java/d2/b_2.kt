@file:JvmName("b_2")

package d2

/**
 * The composable-lambda holder that the compiled singletons touch before they build their lambdas
 * (Compose's ComposableLambdaKt keeps this key private, where Java can't read it).
 */
@JvmField
val a: Any = Any()
