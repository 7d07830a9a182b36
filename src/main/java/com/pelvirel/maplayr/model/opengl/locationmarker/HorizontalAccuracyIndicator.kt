/*
 * Draws a translucent disc with a border around a geographic point, sized from an accuracy in
 * metres. Each call converts the centre, and a point that many metres due east (bearing 90), to
 * world points. Their distance becomes the radius, and a two-by-two quad is scaled and moved to
 * cover the circle. The quad, shader, colours and border width are made once and reused by every
 * call. Each call disables the vertex attribute and unbinds the mesh before it returns.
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
import com.pelvirel.maplayr.model.opengl.shader.HorizontalAccuracyShader
import com.pelvirel.maplayr.model.utils.UnsyncronizedLazy

/**
 * Draws the circle around a location marker whose radius is the location's accuracy in metres.
 */
class HorizontalAccuracyIndicator(
    garbageCollector: GarbageCollector,
    context: Context,
) {
    private val componentsPerVertex = 2
    /**
     * Two floats of four bytes each, so each vertex is 8 bytes after the one before it.
     */
    private val vertexStride = componentsPerVertex * Float.SIZE_BYTES

    /** Unit quad from -1 to +1, scaled to the accuracy radius by the model matrix. */
    private val mesh = Mesh(
        garbageCollector,
        floatArrayOf(-1f, -1f, -1f, +1f, +1f, +1f, +1f, -1f),
        shortArrayOf(0, 1, 2, 0, 2, 3),
    )

    /**
     * A failure to build the shader is logged with its message and then rethrown, so a draw that
     * reads shader throws as well.
     */
    private val shader by UnsyncronizedLazy {
        try {
            HorizontalAccuracyShader(context)
        } catch (e: Exception) {
            Log.e("MapSDKLocationMarker", e.message.toString())
            throw e
        }
    }

    private val density = context.resources.displayMetrics.density
    private val borderWidthPixels = 1f
    /**
     * The fill has alpha 0.15 and the border alpha 0.5, in the same blue; 122 / 255 is about 0.48.
     */
    private val circleColor = Color4(0f, 122 / 255f, 1f, 0.15f)
    private val borderColor = Color4(0f, 122 / 255f, 1f, 0.5f)

    fun drawHorizontalAccuracyIndicator(
        mapViewFrameContext: MapViewFrameContext,
        geographicCoordinate: GeographicCoordinate,
        geographicAccuracy: Double,
    ) {
        val mapContextImpl = mapViewFrameContext.mapViewContext.mapContextImpl
        val centre = mapContextImpl.geographicToWorldPoint(geographicCoordinate, 0f)
        val edge = mapContextImpl.geographicToWorldPoint(geographicCoordinate.coordinateAtDistanceWithBearing(geographicAccuracy, 90.0), 0f)
        // For example, an accuracy that maps to 0.5 world units gives a quad from -0.5 to +0.5 on
        // each axis around the centre.
        val radius = (edge - centre).length
        shader.enable()
        mesh.bind()
        GLES20.glEnableVertexAttribArray(shader.aPositionLocation)
        // The int-offset form reads from the array buffer bound at call time, so this call has to
        // come after mesh.bind().
        GLES20.glVertexAttribPointer(shader.aPositionLocation, componentsPerVertex, GLES20.GL_FLOAT, false, vertexStride, 0)
        val modelMatrix = Matrix4.translation(centre) * Matrix4.scale(radius)
        shader.setUniformMatrix4fv(shader.uModelMatrixLocation, modelMatrix.matrixData)
        shader.setUniformMatrix4fv(shader.uViewProjectionMatrixLocation, mapViewFrameContext.cameraPositionProjectionMatrix.matrixData)
        // The world radius divided by worldScale is passed as the pixel radius: a radius of 0.5
        // with worldScale 0.01 gives 50.
        shader.setUniform1f(shader.uRadiusPixelsLocation, radius / mapViewFrameContext.worldScale)
        // One pixel times the screen density, so density 3 gives 3.
        shader.setUniform1f(shader.uBorderWidthPixelsLocation, borderWidthPixels * density)
        shader.setUniform4fv(shader.uCircleColorLocation, circleColor.asFloatArray)
        shader.setUniform4fv(shader.uBorderColorLocation, borderColor.asFloatArray)
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, mesh.getIndexArraySize(), GLES20.GL_UNSIGNED_SHORT, 0)
        GLES20.glDisableVertexAttribArray(shader.aPositionLocation)
        mesh.unbind()
    }
}
