package u2

import androidx.compose.ui.graphics.vector.ImageVector

/** Compose's ImageVector under R8's name, in the form that compiled Java holds it: the box of a built vector. */
class f_2(@JvmField val a: ImageVector)
