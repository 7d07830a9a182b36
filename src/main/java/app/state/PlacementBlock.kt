/*
 * Places one Placeable in a PlacementScope at a position chosen by mode: relative placement at (x,
 * y), absolute placement, placement at the negated offsets, or centring inside an area x wide and
 * y high.
 */
package app.state

import app.poidetails.MathKt
import androidx.compose.ui.layout.Placeable
import layout.PlacementScope

class PlacementBlock(
    val size: Placeable,
    val x: Int,
    val y: Int,
    val mode: Int
) : Function1<PlacementScope, Unit> {
    constructor(x: Int, size: Placeable, y: Int, mode: Int) : this(size, x, y, mode)

    /**
     * In the last branch x and y act as container width and height; for example, x = 100 with a
     * width of 40 places the child at round(60 / 2) = 30.
     */
    fun place(scope: PlacementScope) {
        when (this.mode) {
            0 -> PlacementScope.placeRelative(scope, this.size, this.x, this.y)
            1 -> PlacementScope.place(scope, this.size, this.x, this.y)
            2 -> PlacementScope.place(scope, this.size, -this.x, -this.y)
            else -> PlacementScope.place(
                scope,
                this.size,
                MathKt.round((this.x - this.size.width) / 2f),
                MathKt.round((this.y - this.size.height) / 2f)
            )
        }
    }

    override fun invoke(scope: PlacementScope) {
        place(scope)
    }
}
