/*
 * Compiles the marker shaders through Shader and caches the locations of the position attribute,
 * the model and view-projection matrices, and the radius, border width and two color uniforms.
 */
package com.pelvirel.maplayr.model.opengl.shader

import android.content.Context
import android.opengl.GLES20

class MarkerShader(context: Context) : Shader(context, "shaders/location_marker/marker_vs.glsl", "shaders/location_marker/marker_fs.glsl") {
    /**
     * This is looked up once, after Shader's init has linked the program behind shaderId.
     */
    val aPositionLocation = GLES20.glGetAttribLocation(shaderId, "aPosition")

    val uModelMatrixLocation = GLES20.glGetUniformLocation(shaderId, "uModelMatrix")
    val uViewProjectionMatrixLocation = GLES20.glGetUniformLocation(shaderId, "uViewProjectionMatrix")

    val uRadiusPixelsLocation = GLES20.glGetUniformLocation(shaderId, "uRadiusPixels")
    val uBorderWidthLocation = GLES20.glGetUniformLocation(shaderId, "uBorderWidth")
    val uCircleColorLocation = GLES20.glGetUniformLocation(shaderId, "uCircleColor")
    val uBorderColorLocation = GLES20.glGetUniformLocation(shaderId, "uBorderColor")
}
