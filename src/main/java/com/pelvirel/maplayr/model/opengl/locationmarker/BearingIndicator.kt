/*
 * Holds a quad mesh and a shader and draws the cone with them. Each call places the quad at the
 * coordinate's world point, turns it to the bearing and scales it with the frame's world scale. It
 * then sets the colour and accuracy uniforms and draws. The mesh is registered with the garbage
 * collector, and the shader is built on its first use inside drawBearingIndicator.
 */
package com.pelvirel.maplayr.model.opengl.locationmarker

import android.content.Context
import android.opengl.GLES20
import android.util.Log
import com.pelvirel.maplayr.MapViewFrameContext
import com.pelvirel.maplayr.model.color.Color4
import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate
import com.pelvirel.maplayr.model.geometry.matrix.Matrix4
import com.pelvirel.maplayr.model.geometry.vector.Vector3
import com.pelvirel.maplayr.model.opengl.data.Mesh
import com.pelvirel.maplayr.model.opengl.garbage.GarbageCollector
import com.pelvirel.maplayr.model.opengl.shader.BearingIndicatorShader
import com.pelvirel.maplayr.model.utils.UnsyncronizedLazy

/**
 * Draws the cone in front of a location marker pointing along its bearing, as wide as the bearing's
 * accuracy.
 */
class BearingIndicator(
    garbageCollector: GarbageCollector,
    context: Context,
) {
    private val componentsPerVertex = 2
    /**
     * Two floats, x and y, per vertex: 8 bytes from one vertex to the next.
     */
    private val vertexStride = componentsPerVertex * Float.SIZE_BYTES

    /** Unit quad from -1 to +1; the shader cuts the cone out of it. */
    private val mesh = Mesh(
        garbageCollector,
        floatArrayOf(-1f, -1f, -1f, +1f, +1f, +1f, +1f, -1f),
        shortArrayOf(0, 1, 2, 0, 2, 3),
    )

    private val shader by UnsyncronizedLazy {
        try {
            BearingIndicatorShader(context)
        } catch (e: Exception) {
            Log.e("MapSDKLocationMarker", e.message.toString())
            // The error is logged and rethrown, so the draw that first needed the shader fails.
            throw e
        }
    }

    /**
     * The quad spans -1 to +1, so the cone reaches baseSize times worldScale from the point.
     */
    private val baseSize = 40
    private val bearingColor = Color4(0f, 122 / 255f, 1f, 0.6f)

    fun drawBearingIndicator(
        mapViewFrameContext: MapViewFrameContext,
        geographicCoordinate: GeographicCoordinate,
        bearing: Bearing,
    ) {
        // Elevation 0 keeps the cone at ground level.
        val worldPoint = mapViewFrameContext.mapViewContext.mapContextImpl.geographicToWorldPoint(geographicCoordinate, 0f)
        shader.enable()
        mesh.bind()
        GLES20.glEnableVertexAttribArray(shader.aPositionLocation)
        GLES20.glVertexAttribPointer(shader.aPositionLocation, componentsPerVertex, GLES20.GL_FLOAT, false, vertexStride, 0)
        // Bearings run clockwise from north; world rotations run anticlockwise.
        val modelMatrix = Matrix4.translation(worldPoint) *
            Matrix4.rotation(Vector3(0f, 0f, 1f), -Math.toRadians(bearing.bearing.toDouble()).toFloat()) *
            Matrix4.scale(mapViewFrameContext.worldScale * baseSize)
        shader.setUniformMatrix4fv(shader.uModelMatrixLocation, modelMatrix.matrixData)
        shader.setUniformMatrix4fv(shader.uViewProjectionMatrixLocation, mapViewFrameContext.cameraPositionProjectionMatrix.matrixData)
        shader.setUniform4fv(shader.uBearingColorLocation, bearingColor.asFloatArray)
        // The accuracy in degrees either side becomes radians: 30 gives about 0.524.
        shader.setUniform1f(shader.uBearingAccuracyAngleRadiansLocation, Math.toRadians(bearing.bearingAccuracyDegrees.toDouble()).toFloat())
        // Six indices: the quad's two triangles.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, mesh.getIndexArraySize(), GLES20.GL_UNSIGNED_SHORT, 0)
        // Undoes the attribute enable and the buffer bind made above.
        GLES20.glDisableVertexAttribArray(shader.aPositionLocation)
        mesh.unbind()
    }
}
