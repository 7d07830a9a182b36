/*
 * Uploads a fixed array of 16-bit indices into a GL element array buffer the first time ebo is
 * read, and keeps that id until deleteEBO clears the holder. Both steps are GL calls, so they need
 * a current GL context on the calling thread.
 */
package com.pelvirel.maplayr.model.opengl.data

import android.opengl.GLES20
import com.pelvirel.maplayr.model.opengl.utility.OpenGLUtils
import com.pelvirel.maplayr.model.utils.UnsyncronizedClearableLazy
import java.nio.ByteBuffer
import java.nio.ByteOrder

class IndexArray(private val indexArrayData: ShortArray){

    private val eboLazy = UnsyncronizedClearableLazy<IndexArray, Int>({
        val id = OpenGLUtils.generateIntBuffer(1)
        GLES20.glGenBuffers(1, id)
        val ebo = id.get(0)
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, ebo)
        // Two bytes per short, so 6 indices need a 12-byte buffer. It is direct and in native
        // order because GL reads the raw memory.
        val indexBuffer = ByteBuffer.allocateDirect(2 * indexArrayData.size)
        indexBuffer.order(ByteOrder.nativeOrder())
        val shortIndexBuffer = indexBuffer.asShortBuffer()
        shortIndexBuffer.put(indexArrayData)
        // put moved the position to the end, so it is rewound for glBufferData to read from the
        // first index.
        shortIndexBuffer.position(0)
        GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, 2 * indexArrayData.size, shortIndexBuffer, GLES20.GL_STATIC_DRAW)
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0)
        ebo
    }, { buffer ->
        GLES20.glDeleteBuffers(1, intArrayOf(buffer), 0)
    })
    private val eboDelegate: UnsyncronizedClearableLazy<IndexArray, Int> = eboLazy
    val ebo: Int by eboDelegate
    fun deleteEBO(){
        eboLazy.clear()
    }
}
