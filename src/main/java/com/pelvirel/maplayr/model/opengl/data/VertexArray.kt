/*
 * Uploads a fixed float array into a GL array buffer the first time vbo is read, and deletes it
 * through deleteVBO. Both steps need a current GL context.
 */
package com.pelvirel.maplayr.model.opengl.data

import android.opengl.GLES20
import com.pelvirel.maplayr.model.opengl.utility.OpenGLUtils
import com.pelvirel.maplayr.model.utils.UnsyncronizedClearableLazy
import java.nio.ByteBuffer
import java.nio.ByteOrder

class VertexArray(private val vertexArrayData: FloatArray) {
    private val vboLazy = UnsyncronizedClearableLazy<VertexArray, Int>({
        val id = OpenGLUtils.generateIntBuffer(1)
        GLES20.glGenBuffers(1, id)
        val vbo = id.get(0)
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vbo)

        // Four bytes per float, so 12 floats give 48 bytes. The buffer is direct and in native
        // order because GL reads the raw memory.
        val vertexBuffer = ByteBuffer.allocateDirect(4 * vertexArrayData.size)
        vertexBuffer.order(ByteOrder.nativeOrder())
        val floatVertexBuffer = vertexBuffer.asFloatBuffer()
        floatVertexBuffer.put(vertexArrayData)
        floatVertexBuffer.position(0)

        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 4 * vertexArrayData.size, floatVertexBuffer, GLES20.GL_STATIC_DRAW)

        // Leaves GL_ARRAY_BUFFER at 0 whatever was bound before. Mesh.bind reads vbo as an
        // argument, so it binds again after this.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
        vbo
    }, { buffer ->
        GLES20.glDeleteBuffers(1, intArrayOf(buffer), 0)
    })

    private val vboDelegate = vboLazy
    val vbo: Int by vboDelegate

    fun deleteVBO(){
        vboLazy.clear()
    }
}
