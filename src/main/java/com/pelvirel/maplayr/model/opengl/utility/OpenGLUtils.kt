/*
 * Uploads Android Bitmaps into GLES20 2D textures, re-uploads pixels into an existing handle,
 * frees handles in bulk, and allocates native-order direct int buffers. These calls need a current
 * GL context, and each texture method unbinds GL_TEXTURE_2D before returning.
 */
package com.pelvirel.maplayr.model.opengl.utility

import android.graphics.Bitmap
import android.opengl.GLES20.*
import android.opengl.GLUtils

import com.pelvirel.maplayr.model.opengl.terrain.GenerateTextureException

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.IntBuffer

object OpenGLUtils {

    fun deleteTextures(textures: IntArray) {
        // Four bytes per Int, so three handles take 12 bytes.
        val byteBuffer = ByteBuffer.allocateDirect(textures.size * 4)
        byteBuffer.order(ByteOrder.nativeOrder())
        val intBuffer = byteBuffer.asIntBuffer()

        intBuffer.put(textures)
        // Rewind after put so GL reads from the first handle.
        intBuffer.position(0)

        glDeleteTextures(textures.size, intBuffer)
    }


    fun generateIntBuffer(size: Int): IntBuffer {
        val byteBuffer = ByteBuffer.allocateDirect(size * 4)
        byteBuffer.order(ByteOrder.nativeOrder())
        val intBuffer = byteBuffer.asIntBuffer()
        intBuffer.position(0)
        return intBuffer
    }

    fun loadTextureFromBitmap(bitmap: Bitmap): Int {
        val textureHandle = IntArray(1)
        glGenTextures(1, textureHandle, 0)

        // A zero name means glGenTextures did not create a texture.
        if (textureHandle[0] == 0) {
            throw GenerateTextureException("Unable to create a texture object")
        }

        glBindTexture(GL_TEXTURE_2D, textureHandle[0])

        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE)

        GLUtils.texImage2D(GL_TEXTURE_2D, 0, bitmap, 0)

        glBindTexture(GL_TEXTURE_2D, 0)
        return textureHandle[0]
    }

    /**
     * Replaces the pixels of an existing texture; its filter and wrap settings stay as they were
     * set at load.
     */
    fun reloadTextureFromBitmap(textureHandle: Int, bitmap: Bitmap) {
        glBindTexture(GL_TEXTURE_2D, textureHandle)
        GLUtils.texImage2D(GL_TEXTURE_2D, 0, bitmap, 0)
        glBindTexture(GL_TEXTURE_2D, 0)
    }

}
