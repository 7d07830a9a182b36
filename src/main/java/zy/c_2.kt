package zy

import androidx.compose.ui.graphics.vector.PathNode

/**
 * R8's merged class under this name, in the role that the compiled icons use it (`new c_2(10)`): Compose's
 * PathBuilder, collecting the path's nodes in b. Only the calls that the icons make are written.
 */
class c_2(@Suppress("UNUSED_PARAMETER") id: Int) {
    @JvmField val b = ArrayList<PathNode>()

    /** moveTo */
    fun y(x: Float, y: Float) { b.add(PathNode.MoveTo(x, y)) }

    /** lineTo */
    fun v(x: Float, y: Float) { b.add(PathNode.LineTo(x, y)) }

    /** close */
    fun k() { b.add(PathNode.Close) }
}
