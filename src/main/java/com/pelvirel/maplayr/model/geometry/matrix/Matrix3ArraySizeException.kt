/*
 * Signals a Matrix3 built from an array whose length isn't nine.
 */
package com.pelvirel.maplayr.model.geometry.matrix

class Matrix3ArraySizeException(size: Int): Exception(
    "Trying to initialise a Matrix3 object with $size floats rather than the expected 9"
)
