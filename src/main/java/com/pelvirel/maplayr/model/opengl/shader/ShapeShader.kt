/*
 * Compiles the shape shaders through Shader and caches the locations of its position and width
 * multiplicand attributes and of its view-projection, width, z position and stroke color uniforms.
 */
package com.pelvirel.maplayr.model.opengl.shader

import android.content.Context
import android.opengl.GLES20

class ShapeShader(context: Context) : Shader(context, "shaders/shapes/shape_vs.glsl", "shaders/shapes/shape_fs.glsl") {
    /**
     * These are resolved after the base constructor links the program, so shaderId is already
     * valid here.
     */
    val aPositionLocation = GLES20.glGetAttribLocation(shaderId, "aPosition")
    val aWidthMultiplicandLocation = GLES20.glGetAttribLocation(shaderId, "aWidthMultiplicand")

    val uViewProjectionMatrixLocation = GLES20.glGetUniformLocation(shaderId, "uViewProjectionMatrix")
    val uWidthLocation = GLES20.glGetUniformLocation(shaderId, "uWidth")
    val uZPositionLocation = GLES20.glGetUniformLocation(shaderId, "uZPosition")
    val uStrokeColor = GLES20.glGetUniformLocation(shaderId, "uStrokeColor")
}
