package app.common

/** How many of a carousel's items share its width (HomeContent's carousel of rides). */
data class ItemSpan(val count: Int)
