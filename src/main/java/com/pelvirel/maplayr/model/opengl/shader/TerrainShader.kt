/*
 * Compiles the terrain shaders through Shader and caches every attribute and uniform location the
 * terrain drawing code passes to the setters. The uniforms cover the view and projection matrices
 * and the tile's placement. They also cover five textures, each paired with a presence flag, plus
 * color transformation, lighting, grayscale, alpha and mix settings. All lookups run once, after
 * the base constructor has linked the program.
 */
package com.pelvirel.maplayr.model.opengl.shader

import android.content.Context
import android.opengl.GLES20

class TerrainShader(context: Context) : Shader(context, "shaders/terrain/terrain_vs.glsl", "shaders/terrain/terrain_fs.glsl") {
    val aPositionLocation = GLES20.glGetAttribLocation(shaderId, "aPosition")
    val aTextureCoordinateLocation = GLES20.glGetAttribLocation(shaderId, "aTextureCoordinate")

    val uInverseViewMatrixLocation = GLES20.glGetUniformLocation(shaderId, "uInverseViewMatrix")
    val uViewProjectionMatrixLocation = GLES20.glGetUniformLocation(shaderId, "uViewProjectionMatrix")
    /**
     * Members of a GLSL struct uniform are looked up by their dotted names, and each member gets
     * its own location.
     */
    val uTilePositionOffsetLocation = GLES20.glGetUniformLocation(shaderId, "uTilePosition.offset")
    val uTilePositionScaleLocation = GLES20.glGetUniformLocation(shaderId, "uTilePosition.scale")
    val uTilePositionZPositionLocation = GLES20.glGetUniformLocation(shaderId, "uTilePosition.zPosition")
    val uBackgroundColorLocation = GLES20.glGetUniformLocation(shaderId, "uBackgroundColor")
    /**
     * Each presence flag here has a matching sampler uniform further down, listed in the same
     * order.
     */
    val uColorTransformationTexturePresentLocation = GLES20.glGetUniformLocation(shaderId, "uColorTransformationTexturePresent")
    val uColorTexturePresentLocation = GLES20.glGetUniformLocation(shaderId, "uColorTexturePresent")
    val uReflectionTexturePresentLocation = GLES20.glGetUniformLocation(shaderId, "uReflectionTexturePresent")
    val uNormalTexturePresentLocation = GLES20.glGetUniformLocation(shaderId, "uNormalTexturePresent")
    val uLightingTexturePresentLocation = GLES20.glGetUniformLocation(shaderId, "uLightingTexturePresent")
    /**
     * Sampler uniforms take a texture unit index through setUniform1i, not a texture object id.
     */
    val uColorTransformationTextureLocation = GLES20.glGetUniformLocation(shaderId, "uColorTransformationTexture")
    val uColorTextureLocation = GLES20.glGetUniformLocation(shaderId, "uColorTexture")
    val uReflectionTextureLocation = GLES20.glGetUniformLocation(shaderId, "uReflectionTexture")
    val uNormalTextureLocation = GLES20.glGetUniformLocation(shaderId, "uNormalTexture")
    val uLightingTextureLocation = GLES20.glGetUniformLocation(shaderId, "uLightingTexture")
    val uColorTransformationPhaseLocation = GLES20.glGetUniformLocation(shaderId, "uColorTransformationPhase")
    val uLightingIntensityLocation = GLES20.glGetUniformLocation(shaderId, "uLightingIntensity")
    val uTextureTransformationMatrix = GLES20.glGetUniformLocation(shaderId, "uTextureTransformationMatrix")
    val uGrayscale = GLES20.glGetUniformLocation(shaderId, "uGrayscale")
    val uAlpha = GLES20.glGetUniformLocation(shaderId, "uAlpha")
    val uMixColor = GLES20.glGetUniformLocation(shaderId, "uMixColor")
}
