/*
 * Holds the current shapes as a read-only list that is replaced whole.
 */
package com.pelvirel.maplayr.model.opengl.shapes

internal class ShapeManager {
    var shapes = listOf<Shape>()
}
