// Compose's vector path nodes under the names the R8 build gave them.
package path

import androidx.compose.ui.graphics.vector.PathNode

typealias MoveNode = PathNode.MoveTo
typealias LineNode = PathNode.LineTo
typealias HorizontalNode = PathNode.HorizontalTo
typealias VerticalNode = PathNode.VerticalTo
typealias CubicNode = PathNode.CurveTo
typealias QuadNode = PathNode.ReflectiveQuadTo
typealias CloseNode = PathNode.Close
