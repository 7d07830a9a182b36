package app.common

/** How many of a carousel's items share its width (missing; written from HomeContent's carousel of rides). */
data class ItemSpan(val count: Int)
