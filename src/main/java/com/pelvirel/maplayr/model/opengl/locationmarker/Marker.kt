/*
 * Draws one location dot at a geographic point with MarkerShader over a square mesh. drawMarker
 * enables the shader and binds the mesh, then points the position attribute at it. It sets the
 * model, view-projection, color, border and radius uniforms and issues the indexed draw. Finally
 * it releases the attribute and the mesh binding. The square is placed at the coordinate's world
 * point and scaled by the frame's world scale, and the shader is reached through shaderDelegate.
 */
package com.pelvirel.maplayr.model.opengl.locationmarker

import android.content.Context
import android.opengl.GLES20
import android.util.Log
import com.pelvirel.maplayr.MapViewFrameContext
import com.pelvirel.maplayr.model.color.Color4
import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate
import com.pelvirel.maplayr.model.geometry.matrix.Matrix4
import com.pelvirel.maplayr.model.opengl.data.Mesh
import com.pelvirel.maplayr.model.opengl.garbage.GarbageCollector
import com.pelvirel.maplayr.model.opengl.shader.CompileShaderException
import com.pelvirel.maplayr.model.opengl.shader.CreateProgramException
import com.pelvirel.maplayr.model.opengl.shader.CreateShaderException
import com.pelvirel.maplayr.model.opengl.shader.LinkProgramException
import com.pelvirel.maplayr.model.opengl.shader.MarkerShader
import com.pelvirel.maplayr.model.opengl.shader.ValidateProgramException
import com.pelvirel.maplayr.model.utils.UnsyncronizedLazy

class Marker(
    garbageCollector: GarbageCollector,
    context: Context,
) {
    // x, y
    private val componentsPerVertex = 2

    // 4 bytes per float
    private val vertexStride = componentsPerVertex * Float.SIZE_BYTES

    /**
     * A square from -1 to +1 on both axes, made of two triangles that share the bottom-left and
     * top-right corners; the model matrix sizes and places it.
     */
    private val mesh = Mesh(
        garbageCollector = garbageCollector,
        vertexData = floatArrayOf(
            // Bottom left
            -1f, -1f,

            // Top left
            -1f, +1f,

            // Top right
            +1f, +1f,

            // Bottom right
            +1f, -1f,
        ),
        indexData = shortArrayOf(
            0, 1, 2, // First triangle
            0, 2, 3, // Second triangle
        ),
    )

    /**
     * Any exception from building the shader propagates. The five shader-setup exception types are
     * logged under the tag first, and other exceptions are rethrown without a log.
     */
    private val shaderDelegate = UnsyncronizedLazy<Marker, MarkerShader> {
        try {
            MarkerShader(context)
        } catch (e: Exception) {
            when (e) {
                is CreateShaderException, is CompileShaderException, is CreateProgramException, is LinkProgramException,
                is ValidateProgramException,
                -> {
                    Log.e("MapSDKLocationMarker", e.message.toString())
                    throw e
                }
                else -> throw e
            }
        }
    }

    private val shader by shaderDelegate

    private val baseSize = 15
    /**
     * Scaled by screen density, so a density of 2 gives 30; it is passed to the shader as the
     * radius uniform.
     */
    private val radiusPixels = baseSize * context.resources.displayMetrics.density
    private val borderWidth = 0.35f
    private val circleColor = Color4(
        r = 0f,
        g = 122 / 255f,
        b = 1f,
        a = 1f,
    )
    private val borderColor = Color4(
        r = 1f,
        g = 1f,
        b = 1f,
        a = 1f,
    )

    private fun enableVertexAttributes() {
        GLES20.glEnableVertexAttribArray(shader.aPositionLocation)
        // With a stride of 8 bytes (two 4-byte floats) and offset 0, each vertex's x and y are
        // read from the start of the bound vertex data.
        GLES20.glVertexAttribPointer(shader.aPositionLocation, componentsPerVertex, GLES20.GL_FLOAT, false, vertexStride, 0)
    }

    private fun drawElements() {
        // The index count comes from the mesh, 6 for the two triangles here.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, mesh.getIndexArraySize(), GLES20.GL_UNSIGNED_SHORT, 0)
    }

    private fun setUniforms(
        mapViewFrameContext: MapViewFrameContext,
        geographicCoordinate: GeographicCoordinate,
    ) {
        val worldPoint = mapViewFrameContext.mapViewContext.mapContextImpl.geographicToWorldPoint(
            elevation = 0f,
            geographicCoordinate = GeographicCoordinate(
                latitude = geographicCoordinate.latitude,
                longitude = geographicCoordinate.longitude,
            ),
        )
        // The scale applies to the vertices first and the translation second, so the square spans
        // ±(worldScale × 15) around the world point.
        val modelMatrix =
            Matrix4.translation(worldPoint) *
                Matrix4.scale(mapViewFrameContext.worldScale * baseSize)

        shader.setUniformMatrix4fv(shader.uModelMatrixLocation, modelMatrix.matrixData)
        shader.setUniformMatrix4fv(shader.uViewProjectionMatrixLocation, mapViewFrameContext.cameraPositionProjectionMatrix.matrixData)
        shader.setUniform4fv(shader.uCircleColorLocation, circleColor.asFloatArray)
        shader.setUniform4fv(shader.uBorderColorLocation, borderColor.asFloatArray)
        shader.setUniform1f(shader.uBorderWidthLocation, borderWidth)
        shader.setUniform1f(shader.uRadiusPixelsLocation, radiusPixels)
    }

    private fun disableVertexAttributes() {
        GLES20.glDisableVertexAttribArray(shader.aPositionLocation)
    }

    fun drawMarker(
        mapViewFrameContext: MapViewFrameContext,
        geographicCoordinate: GeographicCoordinate,
    ) {
        // The program is enabled before its attribute and uniform locations are used. The mesh
        // stays bound while the attribute pointer and draw call read its buffers at offset 0.
        shader.enable()
        mesh.bind()
        enableVertexAttributes()
        setUniforms(mapViewFrameContext, geographicCoordinate)
        drawElements()
        disableVertexAttributes()
        mesh.unbind()
    }
}
