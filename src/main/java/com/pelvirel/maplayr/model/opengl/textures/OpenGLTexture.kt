package com.pelvirel.maplayr.model.opengl.textures

/**
 * A texture uploaded to OpenGL, known by its texture name.
 */
data class OpenGLTexture(val id: Int)
