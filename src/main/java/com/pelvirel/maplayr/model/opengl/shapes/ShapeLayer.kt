/*
 * Draws path subpaths as filled triangle meshes with OpenGL ES 2.0. drawSubpath tessellates a
 * subpath into a Mesh the first time it sees it and caches that mesh in a WeakHashMap keyed by the
 * subpath. On each call it enables the shape shader, binds the mesh and wires two interleaved
 * vertex attributes. It then sets the camera matrix, width, depth and colour uniforms and issues
 * one indexed triangle draw. The shader is built lazily on the first draw, and all GL calls need a
 * current GL context.
 */
package com.pelvirel.maplayr.model.opengl.shapes

import android.content.Context
import android.opengl.GLES20
import android.util.Log
import com.pelvirel.maplayr.MapViewFrameContext
import com.pelvirel.maplayr.model.color.Color4
import com.pelvirel.maplayr.model.opengl.data.Mesh
import com.pelvirel.maplayr.model.opengl.garbage.GarbageCollector
import com.pelvirel.maplayr.model.opengl.shader.CompileShaderException
import com.pelvirel.maplayr.model.opengl.shader.CreateProgramException
import com.pelvirel.maplayr.model.opengl.shader.CreateShaderException
import com.pelvirel.maplayr.model.opengl.shader.LinkProgramException
import com.pelvirel.maplayr.model.opengl.shader.ShapeShader
import com.pelvirel.maplayr.model.opengl.shader.ValidateProgramException
import com.pelvirel.maplayr.model.utils.UnsyncronizedLazy
import java.util.WeakHashMap

internal class ShapeLayer(
    private val garbageCollector: GarbageCollector,
    context: Context
) {
    /**
     * rendering pipeline for shape strokes
     */
    private val shapeShaderLazy = UnsyncronizedLazy<ShapeLayer, ShapeShader>(ShapeShaderFactory(context))
    /**
     * The shader is first built when this delegate is first read, inside drawSubpath; a build
     * failure propagates out of that draw call.
     */
    private val shapeShader by shapeShaderLazy

    /**
     * gl components count for mesh position
     */
    private val positionComponentCount = 2

    /**
     * gl components count for the width multiplicand of each vertex
     */
    private val widthMultiplicandComponentCount = 2

    /**
     * byte size of one interleaved vertex
     */
    private val stride = 16

    /**
     * tessellated meshes, kept only while their subpath is alive
     */
    private val meshCache = WeakHashMap<Path.Subpath, Mesh>()

    fun drawSubpath(
        mapViewFrameContext: MapViewFrameContext,
        subpath: Path.Subpath,
        strokeWidth: Float,
        mixedStrokeColor: Color4,
        zPosition: Float
    ) {
        // A cached mesh keeps the world coordinates from its first tessellation, so later changes
        // to the point conversion are not reflected for that subpath.
        var mesh = meshCache[subpath]
        if (mesh == null) {
            // Each map point is converted to a world point at height 0.0, and only its x and y are
            // kept.
            mesh = PathGraphicTessellation.generateMesh(garbageCollector, subpath) { mapPoint ->
                mapViewFrameContext.mapViewContext.mapContextImpl.convertToWorldPoint(mapPoint, 0.0f).xy
            }
            // The entry lasts only while the subpath key is strongly reachable elsewhere, because
            // WeakHashMap drops it after that.
            meshCache[subpath] = mesh
        }
        // The program is enabled first because uniform setters act on the program that is
        // currently in use.
        shapeShader.enable()
        mesh.bind()
        GLES20.glEnableVertexAttribArray(shapeShader.aPositionLocation)
        // Offset 0 and stride 16 give the position floats x and y at bytes 0 to 7 of each vertex,
        // read from whatever buffer mesh.bind leaves bound.
        GLES20.glVertexAttribPointer(
            shapeShader.aPositionLocation, positionComponentCount, GLES20.GL_FLOAT, false, stride, 0
        )
        GLES20.glEnableVertexAttribArray(shapeShader.aWidthMultiplicandLocation)
        // The offset is 2 × 4 = 8 bytes, so the width multiplicand pair occupies bytes 8 to 15 of
        // each 16-byte vertex.
        GLES20.glVertexAttribPointer(
            shapeShader.aWidthMultiplicandLocation, widthMultiplicandComponentCount, GLES20.GL_FLOAT, false, stride,
            positionComponentCount * 4
        )
        shapeShader.setUniformMatrix4fv(
            shapeShader.uViewProjectionMatrixLocation,
            mapViewFrameContext.cameraPositionProjectionMatrix.matrixData
        )
        // The stroke width is scaled into world units; for example, 3 × worldScale 0.5 gives 1.5.
        shapeShader.setUniform1f(shapeShader.uWidthLocation, mapViewFrameContext.worldScale * strokeWidth)
        shapeShader.setUniform1f(shapeShader.uZPositionLocation, zPosition)
        shapeShader.setUniform4fv(shapeShader.uStrokeColor, mixedStrokeColor.asFloatArray)
        // Indices are unsigned shorts, so one mesh can address at most 65,536 vertices.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, mesh.getIndexArraySize(), GLES20.GL_UNSIGNED_SHORT, 0)
        mesh.unbind()
    }

    class ShapeShaderFactory(private val context: Context) : () -> ShapeShader {
        override operator fun invoke(): ShapeShader {
            return try {
                ShapeShader(
                        context
                )
            } catch (e: Exception) {
                // Only the five shader-build exception types are logged, but every exception is
                // rethrown below.
                when (e) {
                    is CreateShaderException,
                    is CompileShaderException,
                    is CreateProgramException,
                    is LinkProgramException,
                    is ValidateProgramException,
                    -> Log.e("MapViewSDKTerrain", e.message.toString())
                }
                throw e
            }
        }
    }
}
