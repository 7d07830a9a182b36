package ui.text

/** Text of a string resource with no format arguments. */
fun IdTextResource(resourceId: Int): IdTextResource = IdTextResource(resourceId, emptyArray())
