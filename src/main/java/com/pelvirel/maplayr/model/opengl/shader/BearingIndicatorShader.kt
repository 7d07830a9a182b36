/*
 * Compiles the bearing indicator shaders through Shader and caches the locations of its position
 * attribute, its model and view-projection matrices, and its color and accuracy angle uniforms.
 */
package com.pelvirel.maplayr.model.opengl.shader

import android.content.Context
import android.opengl.GLES20

class BearingIndicatorShader(context: Context) : Shader(context, "shaders/location_marker/bearing_indicator_vs.glsl", "shaders/location_marker/bearing_indicator_fs.glsl") {
    /**
     * This runs after Shader's init, so shaderId already names the linked program.
     */
    val aPositionLocation = GLES20.glGetAttribLocation(shaderId, "aPosition")

    val uModelMatrixLocation = GLES20.glGetUniformLocation(shaderId, "uModelMatrix")
    val uViewProjectionMatrixLocation = GLES20.glGetUniformLocation(shaderId, "uViewProjectionMatrix")

    val uBearingColorLocation = GLES20.glGetUniformLocation(shaderId, "uBearingColor")
    val uBearingAccuracyAngleRadiansLocation = GLES20.glGetUniformLocation(shaderId, "uBearingAccuracyAngleRadians")
}
