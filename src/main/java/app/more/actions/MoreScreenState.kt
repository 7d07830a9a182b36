package app.more.actions

/**
 * A link list of the park's content shown on the More screen: its heading, where the
 * list is placed, and its links.
 */
data class MoreScreenState(
    val title: String,
    val screenPlacement: String,
    val links: List<MoreLink>,
)

/** A link of the More screen's list: its title, address and the product it names (empty when none). */
data class MoreLink(
    val title: String,
    val url: String,
    val productId: String,
)
