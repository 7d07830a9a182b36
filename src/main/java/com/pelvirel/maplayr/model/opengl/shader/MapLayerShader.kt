/*
 * Compiles the map layer shaders through Shader and caches the locations of the position and
 * texture coordinate attributes and the texture sampler uniform.
 */
package com.pelvirel.maplayr.model.opengl.shader

import android.content.Context
import android.opengl.GLES20

class MapLayerShader(context: Context) : Shader(context, "shaders/map_layer/map_layer_vs.glsl", "shaders/map_layer/map_layer_fs.glsl") {
    val aPositionLocation = GLES20.glGetAttribLocation(shaderId, "aPosition")
    val aTextureCoordinateLocation = GLES20.glGetAttribLocation(shaderId, "aTextureCoordinate")

    val uTextureLocation = GLES20.glGetUniformLocation(shaderId, "uTexture")
}
