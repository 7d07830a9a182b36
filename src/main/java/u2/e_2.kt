package u2

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Compose's ImageVector.Builder under R8's name, as the compiled icons build their vectors (Java can't call the
 * builder's constructor, which takes Dp and Color): sizes in dp as floats, the tint packed, and a mask whose bits
 * 32 and 128 mark the tint and mirroring left at their defaults (the blend mode is the default SrcIn).
 */
class e_2(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tint: Long, blendMode: Int, autoMirror: Boolean, defaults: Int,
) {
    private val builder = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        tintColor = if (defaults and 32 != 0) Color.Unspecified else Color(tint.toULong()),
        tintBlendMode = BlendMode.SrcIn,
        autoMirror = if (defaults and 128 != 0) false else autoMirror,
    )

    /** build(): the finished vector. */
    fun b(): f_2 = f_2(builder.build())

    companion object {
        /** addPath with its defaults: the path's nodes filled with one colour. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun a(builder: e_2, nodes: ArrayList<*>, fill: o2.x0_2) {
            builder.builder.addPath(nodes as List<PathNode>, fill = SolidColor(Color(fill.a.toULong())))
        }
    }
}
