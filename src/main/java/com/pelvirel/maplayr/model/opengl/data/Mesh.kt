/*
 * Pairs a vertex buffer and an index buffer built from the given arrays. The first bind creates
 * both GL buffers, unbind clears both bindings, and collectGarbage deletes both.
 */
package com.pelvirel.maplayr.model.opengl.data

import android.opengl.GLES20
import com.pelvirel.maplayr.model.opengl.garbage.Garbagable
import com.pelvirel.maplayr.model.opengl.garbage.GarbageCollector

class Mesh(
    garbageCollector: GarbageCollector,
    vertexData: FloatArray,
    indexData: ShortArray
): Garbagable(garbageCollector) {

    private val vertexArray = VertexArray(vertexData)
    private val indexArray = IndexArray(indexData)

    /**
     * This is the number of indices, not bytes, fixed when the mesh is built.
     */
    private val indexCount = indexData.size

    fun bind(){
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexArray.vbo)
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, indexArray.ebo)
    }
    fun getIndexArraySize(): Int = indexCount
    fun unbind(){
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0)
    }
    override fun collectGarbage() {
        vertexArray.deleteVBO()
        indexArray.deleteEBO()
    }
}
