/*
 * Adds unary minus to Matrix3, which negates every entry into a new matrix.
 */
@file:JvmName("Matrix3Kt")

package com.pelvirel.maplayr.model.geometry.matrix

operator fun Matrix3.unaryMinus() = Matrix3(this.matrixData.map {
    // Zeros stay 0f rather than -0f, so equality based on contentEquals still holds.
    if(it != 0f) (-1) * it else 0f
}.toFloatArray())
