/*
 * Thrown when a Matrix4 is built from other than 16 floats.
 */
package com.pelvirel.maplayr.model.geometry.matrix

class Matrix4ArraySizeException(size: Int): Exception("Trying to initialise a Matrix4 object with $size floats rather than the expected 16")
