/*
 * Exception subclass of the terrain package that carries only a message.
 */
package com.pelvirel.maplayr.model.opengl.terrain

internal class GenerateTextureException(message: String) : Exception(message)
