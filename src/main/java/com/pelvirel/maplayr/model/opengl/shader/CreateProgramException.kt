/*
 * Thrown by Shader when glCreateProgram returns zero, so no program exists.
 */
package com.pelvirel.maplayr.model.opengl.shader

class CreateProgramException(message: String) : Exception(message)
