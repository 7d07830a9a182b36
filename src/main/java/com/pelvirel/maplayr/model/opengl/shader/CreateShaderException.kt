/*
 * Thrown by Shader when glCreateShader returns zero for a stage.
 */
package com.pelvirel.maplayr.model.opengl.shader

class CreateShaderException(message: String) : Exception(message)
