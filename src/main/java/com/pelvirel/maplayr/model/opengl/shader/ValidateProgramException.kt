/*
 * Thrown by Shader when validation fails after a successful link.
 */
package com.pelvirel.maplayr.model.opengl.shader

class ValidateProgramException(message: String) : Exception(message)
