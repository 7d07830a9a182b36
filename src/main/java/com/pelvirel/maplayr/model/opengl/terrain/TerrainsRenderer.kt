/*
 * Draws each configured terrain of a frame in ascending zIndex order, each through a
 * TerrainRenderer kept per TerrainId, and interleaves the strokes of shapes on those terrains
 * between elevation levels. Terrains with equal elevation share one shape buffer; when the next
 * terrain has a different elevation, the buffered group's strokes are drawn first, so they land
 * after their own terrains and before later ones. All renderers share one lazily built shader and
 * one unit-quad mesh, and renderers for ids no longer configured are dropped after each frame.
 */
package com.pelvirel.maplayr.model.opengl.terrain

import android.content.Context
import android.util.Log
import com.pelvirel.maplayr.MapView
import com.pelvirel.maplayr.MapViewFrameContext
import com.pelvirel.maplayr.model.color.Color4
import com.pelvirel.maplayr.model.opengl.data.Mesh
import com.pelvirel.maplayr.model.opengl.garbage.GarbageCollector
import com.pelvirel.maplayr.model.opengl.level.TerrainId
import com.pelvirel.maplayr.model.opengl.shader.CompileShaderException
import com.pelvirel.maplayr.model.opengl.shader.CreateProgramException
import com.pelvirel.maplayr.model.opengl.shader.CreateShaderException
import com.pelvirel.maplayr.model.opengl.shader.LinkProgramException
import com.pelvirel.maplayr.model.opengl.shader.TerrainShader
import com.pelvirel.maplayr.model.opengl.shader.ValidateProgramException
import com.pelvirel.maplayr.model.opengl.shapes.ShapeDefinition
import com.pelvirel.maplayr.model.opengl.shapes.ShapeLayer
import com.pelvirel.maplayr.model.utils.UnsyncronizedLazy
import com.pelvirel.maplayr.model.utils.mix

internal class TerrainsRenderer(
    garbageCollector: GarbageCollector,
    val context: Context,
    val mapView: MapView
) {

    /**
     * One elevation group: the z position it was buffered at and the colour settings of each
     * terrain at that position.
     */
    private data class BufferedShapes(val zPosition: Float, val shapeDefinitions: MutableMap<TerrainId, ShapeDefinition>)

    /**
     * Built on first access; the five shader-build failures are logged under a fixed tag before
     * being rethrown, and any other exception is rethrown unlogged.
     */
    private val terrainShaderLazy = UnsyncronizedLazy<TerrainsRenderer, TerrainShader> {
        try {
            TerrainShader(context)
        } catch (e : Exception) {
            when (e) {
                is CreateShaderException,
                is CompileShaderException,
                is CreateProgramException,
                is LinkProgramException,
                is ValidateProgramException -> {
                    Log.e("MapSDKTerrainShader", e.message.toString())
                    throw e
                }
            }
            throw e
        }
    }

    private val terrainShader: TerrainShader by terrainShaderLazy

    /**
     * Unit quad from (0,0) to (1,1) whose texture coordinates equal its positions, drawn as
     * triangles 0-1-2 and 0-2-3; it is passed to every TerrainRenderer each frame.
     */
    private val mesh = Mesh(
        garbageCollector,
        floatArrayOf(
            //           position     texture
            /* v0 */    0f, 0f,       0f, 0f,
            /* v1 */    0f, 1f,       0f, 1f,
            /* v2 */    1f, 1f,       1f, 1f,
            /* v3 */    1f, 0f,       1f, 0f
        ),
        shortArrayOf(
            0, 1, 2,
            0, 2, 3
        )
    )

    private var shapeLayer = ShapeLayer(garbageCollector, context)

    // == TerrainRenderer variables ==/
    private val terrainRenderers = HashMap<TerrainId, TerrainRenderer>()

    fun onDrawFrame(mapViewFrameContext: MapViewFrameContext) {
        // initialize the shape buffer with no data
        var bufferedShapes: BufferedShapes? = null

        // For each shape subpath whose terrainId is in the open group, draws a stroke tinted by
        // that terrain's settings; subpaths of other terrains are skipped. Alpha is the stroke
        // alpha times the terrain alpha, e.g. 0.8 with a terrain alpha of 0.5 gives 0.4.
        fun drawShapes(context: MapViewFrameContext, renderer: TerrainsRenderer) {

            // only run if we have a shapes object
            val currentBufferedShapes = bufferedShapes ?: return
            for (shape in context.shapes) {
                for (subpath in shape.path.subpaths) {
                    val shapeDefinition = currentBufferedShapes.shapeDefinitions[subpath.terrainId]
                        ?: continue
                    // Each colour channel is mixed toward the terrain's mix colour, using the mix
                    // colour's alpha as the mix amount, and alpha is scaled by the terrain alpha.
                    val color = Color4(
                        mix(shape.strokeColor4.r, shapeDefinition.mixColor.r, shapeDefinition.mixColor.a),
                        mix(shape.strokeColor4.g, shapeDefinition.mixColor.g, shapeDefinition.mixColor.a),
                        mix(shape.strokeColor4.b, shapeDefinition.mixColor.b, shapeDefinition.mixColor.a),
                        shape.strokeColor4.a * shapeDefinition.alpha)
                    renderer.shapeLayer.drawSubpath(context, subpath, shape.strokeWidth, color, currentBufferedShapes.zPosition)
                }
            }
        }

        // Adds the terrain to the open group when the z positions match exactly (float ==);
        // otherwise draws the open group's shapes and starts a new group. Positions 0, 0, 5 for A,
        // B, C give group {A, B}, drawn when C arrives, then group {C}.
        fun bufferShape(context: MapViewFrameContext, renderer: TerrainsRenderer, id: TerrainId, zPosition: Float, color: Color4, alpha: Float) {
            val shapeDefinition = ShapeDefinition(color, alpha)
            var newBufferedShapes = bufferedShapes
            if (newBufferedShapes != null) {
                if (newBufferedShapes.zPosition == zPosition) {

                    // we have a buffered shapes at the right z position
                    // add our shape definition to the existing buffered shape
                    newBufferedShapes.shapeDefinitions[id] = shapeDefinition
                } else {
                    // there is a buffered shape but in the wrong position
                    // draw the existing buffer, and repace it with our new one
                    drawShapes(context, renderer)
                    newBufferedShapes = BufferedShapes(zPosition, mutableMapOf(id to shapeDefinition))
                }
            } else {
                newBufferedShapes = BufferedShapes(zPosition, mutableMapOf(id to shapeDefinition))
            }
            bufferedShapes = newBufferedShapes
        }

        val terrainConfigurations = mapViewFrameContext.animatingTerrainConfigurations.terrainConfigurations.terrainConfigurations
        for (config in terrainConfigurations.sortedBy { it.zIndex }) {
            var terrainRenderer = terrainRenderers[config.id]

            // draw the terrain
            val terrain = mapViewFrameContext.mapViewContext.mapContextImpl.terrains[config.id] ?: continue
            // A renderer is reused only while its terrain still equals the context's terrain for
            // this id; otherwise a new one replaces it in the map.
            if (terrainRenderer == null || terrainRenderer.terrain != terrain) {
                terrainRenderer = TerrainRenderer(
                    mapView,
                    terrain,
                    terrainShader
                )
                terrainRenderers[config.id] = terrainRenderer
            }
            // A master elevation of 10 with 2 above default gives 12; this one value both groups
            // shapes and positions the terrain.
            val zPosition = mapViewFrameContext.animatingTerrainConfigurations.terrainConfigurations.masterElevation + config.elevationAboveDefaultTerrain
            // Buffering runs before this terrain draws, so a change of elevation draws the
            // previous group's strokes before this terrain.
            bufferShape(mapViewFrameContext, this, config.id, zPosition, config.mixColor, config.alpha)
            terrainRenderer.onDrawFrame(config.id, mapViewFrameContext, mesh, zPosition, config.alpha, config.mixColor)
        }

        // now we've drawn all the terrains, remove terrain renderers that are no longer required
        val previousTerrains = terrainRenderers.keys
        val newTerrains = terrainConfigurations.map { it.id }.toSet()
        // Set minus yields a separate set, so removing from the map below does not iterate the
        // live key view while it changes.
        val toRemove = previousTerrains - newTerrains
        for (terrainId in toRemove) {
            terrainRenderers.remove(terrainId)
        }

        // finally, draw any shapes on top
        drawShapes(mapViewFrameContext, this)
    }

}
