/*
 * Thrown by Shader when GLSL compilation fails, carrying the info log.
 */
package com.pelvirel.maplayr.model.opengl.shader

class CompileShaderException(message: String) : Exception(message)
