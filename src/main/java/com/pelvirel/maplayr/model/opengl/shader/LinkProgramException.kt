/*
 * Thrown by Shader when linking fails, with the program's info log.
 */
package com.pelvirel.maplayr.model.opengl.shader

class LinkProgramException(message: String) : Exception(message)
