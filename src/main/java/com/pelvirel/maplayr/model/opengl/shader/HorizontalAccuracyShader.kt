/*
 * Compiles the horizontal accuracy shaders through Shader and caches the locations of the position
 * attribute, the model and view-projection matrices, and the radius, border width and two color
 * uniforms.
 */
package com.pelvirel.maplayr.model.opengl.shader

import android.content.Context
import android.opengl.GLES20

class HorizontalAccuracyShader(context: Context) : Shader(context, "shaders/location_marker/horizontal_accuracy_vs.glsl", "shaders/location_marker/horizontal_accuracy_fs.glsl") {
    /**
     * GL gives -1 for a name that the linked program does not use.
     */
    val aPositionLocation = GLES20.glGetAttribLocation(shaderId, "aPosition")

    val uModelMatrixLocation = GLES20.glGetUniformLocation(shaderId, "uModelMatrix")
    val uViewProjectionMatrixLocation = GLES20.glGetUniformLocation(shaderId, "uViewProjectionMatrix")

    val uRadiusPixelsLocation = GLES20.glGetUniformLocation(shaderId, "uRadiusPixels")
    val uBorderWidthPixelsLocation = GLES20.glGetUniformLocation(shaderId, "uBorderWidthPixels")
    val uCircleColorLocation = GLES20.glGetUniformLocation(shaderId, "uCircleColor")
    val uBorderColorLocation = GLES20.glGetUniformLocation(shaderId, "uBorderColor")
}
