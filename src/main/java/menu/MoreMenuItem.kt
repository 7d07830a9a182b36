package menu

import navigation.NavEntry

/**
 * A fixed entry of the More screen: its label, its weight among the section's entries,
 * the route it opens and the remote-config property that can rename it.
 */
data class MoreMenuItem(
    val labelId: Int,
    val weight: Int,
    val route: NavEntry?,
    val labelProperty: String,
)
