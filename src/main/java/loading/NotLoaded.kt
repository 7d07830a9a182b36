package loading

/** A load not started yet (the product details' first state, before its [LoadState]). */
object NotLoaded
