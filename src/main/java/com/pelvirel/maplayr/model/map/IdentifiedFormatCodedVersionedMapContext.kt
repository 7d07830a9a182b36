/*
 * Builds a map context from a bundle by reading and parsing manifest.json. From the manifest it
 * derives the root tile indices, the coordinate bounds, the main and auxiliary terrains, an
 * optional route network and the colour-transformation settings, then wraps them with the map id,
 * texture format and version. All terrains share one background colour, pixel size, root indices,
 * max zoom and colour transformation, and differ only in their tile paths. Failures of the caught
 * exception kinds are rethrown as MapBundleException.
 */
package com.pelvirel.maplayr.model.map

import android.util.Range
import com.pelvirel.maplayr.model.coordinate.MapPoint
import com.pelvirel.maplayr.model.coordinate.projection.MapProjection
import com.pelvirel.maplayr.model.map.tile.RootIndices
import com.pelvirel.maplayr.model.map.tile.Tile
import com.pelvirel.maplayr.model.map.tile.TileIndex
import com.pelvirel.maplayr.model.opengl.colortransformation.ColorTransformationMode
import com.pelvirel.maplayr.model.opengl.colortransformation.LightsMode
import com.pelvirel.maplayr.model.opengl.level.TerrainId
import com.pelvirel.maplayr.model.routes.PathGraph
import com.pelvirel.maplayr.model.routes.PathGraphException
import com.pelvirel.maplayr.model.routes.PathNetwork
import com.pelvirel.maplayr.model.utils.FileUtils
import java.io.FileNotFoundException
import java.util.TimeZone
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

/**
 * Pairs a map id and a texture format code with the versioned context. Because the constructor is
 * internal, outside callers obtain instances through the companion invoke.
 */
data class IdentifiedFormatCodedVersionedMapContext internal constructor(
    val id: UUID,
    val formatCode: String,
    val versionedMapContextImpl: VersionedMapContextImpl
) {
    companion object {
        const val MANIFEST_FILE_NAME = "manifest.json"
        const val ROUTES_FILE_NAME = "routes.json"

        /**
         * Lets callers write IdentifiedFormatCodedVersionedMapContext(bundle). The manifest is
         * always read, but the routes file is read only when it sits at the bundle root. A
         * FileNotFoundException, JSONException, IllegalArgumentException or PathGraphException
         * thrown inside becomes a MapBundleException without the original as cause, and any other
         * exception passes through unchanged.
         */
        operator fun invoke(bundle: BundleLocation): IdentifiedFormatCodedVersionedMapContext {
            val webMercatorMapProjection = MapProjection.WebMercator
            try {
                // use closes the stream once it has been read fully into a string, before the JSON
                // is parsed.
                val manifest = Manifest(
                    JSONObject(
                        bundle.readToInputStream(MANIFEST_FILE_NAME).use { inputStream ->
                            with(FileUtils) { inputStream.readInputStreamToString() }
                        }
                    )
                )

                val extent = manifest.extent
                // Root tiles covering the map extent at the minimum zoom level
                val minColumnIndexAtMinZoom =
                    TileIndex(extent.zoom, extent.left, extent.top).indexAt(extent.minZoom)
                // The far corner is left + width - 1 and top + height - 1 because width and height
                // count tiles inclusively. For example, left 10 with width 4 gives a last column
                // of 13, and this corner is then taken to minZoom with indexAt like the first.
                val maxColumnIndexAtMinZoom = TileIndex(
                    extent.zoom,
                    extent.left + extent.width - 1,
                    extent.top + extent.height - 1
                ).indexAt(extent.minZoom)

                // Width and height are inclusive counts of root tiles. If the corner columns at
                // min zoom are 2 and 4, the width is 3, and an extent that falls in one root tile
                // gives a size of 1 by 1.
                val rootIndices = RootIndices(
                    minColumnIndexAtMinZoom,
                    width = maxColumnIndexAtMinZoom.column - minColumnIndexAtMinZoom.column + 1,
                    height = maxColumnIndexAtMinZoom.row - minColumnIndexAtMinZoom.row + 1
                )

                val bounds = manifest.bounds
                // The manifest gives bounds as an origin plus a size, which are turned into two
                // corner points. For example, left 5 with width 10 gives a right edge x of 15.
                val coordinateBounds = CoordinateBounds(
                    MapPoint(bounds.left, bounds.top),
                    MapPoint(bounds.left + bounds.width, bounds.top + bounds.height)
                )
                // DayToNight is the only type handled. A missing colorTransformation block gives
                // null, and that null is passed to the main terrain and to every auxiliary
                // terrain.
                val colorTransformation = when (manifest.colorTransformation?.type) {
                    null -> null
                    Manifest.ColorTransformation.Type.DayToNight -> TileColorTransformation.DayNight
                }
                val backgroundColor = manifest.textures.backgroundColor
                val mapPixelSize = manifest.textures.size
                val maxZoom = extent.maxZoom

                val terrain = Terrain(
                    backgroundColor,
                    mapPixelSize,
                    rootIndices,
                    maxZoom,
                    BundleBitmapTileSource(
                        bundle,
                        Tile(
                            manifest.textures.path,
                            manifest.textures.textureEffects?.effects?.reflectionsPath,
                            manifest.textures.textureEffects?.effects?.normalsPath,
                            manifest.textures.textureEffects?.effects?.lightingPath
                        )
                    ),
                    colorTransformation
                )

                // Each auxiliary texture becomes a terrain keyed by its id and reuses the main
                // terrain's settings. With associate, a duplicate id keeps the last entry, and a
                // missing auxiliary block yields an empty map.
                val auxiliaryTerrains = manifest.textures.auxiliaryTextures?.auxiliaryTextures?.associate { auxiliaryTexture ->
                    TerrainId.Auxiliary(auxiliaryTexture.id) to Terrain(
                        backgroundColor,
                        mapPixelSize,
                        rootIndices,
                        maxZoom,
                        BundleBitmapTileSource(
                            bundle,
                            Tile(
                                auxiliaryTexture.path,
                                auxiliaryTexture.effects?.reflectionsPath,
                                auxiliaryTexture.effects?.normalsPath,
                                auxiliaryTexture.effects?.lightingPath
                            )
                        ),
                        colorTransformation
                    )
                } ?: hashMapOf()

                // routes.json is optional and pathNetwork is null without it. The graph uses the
                // same Web Mercator projection that is given to the map context.
                val pathNetwork = if (bundle.rootContainsFile(ROUTES_FILE_NAME)) {
                    PathNetwork(
                        PathGraph.fromJSON(
                            JSONObject(
                                bundle.readToInputStream(ROUTES_FILE_NAME).use { inputStream ->
                                    with(FileUtils) { inputStream.readInputStreamToString() }
                                }
                            )
                        ),
                        webMercatorMapProjection
                    )
                } else {
                    null
                }

                // The mode's numbers are converted to Float. TimeZone.getTimeZone returns GMT for
                // an unrecognised id, so a bad timeZone string falls back rather than throwing.
                val colorTransformationMode = manifest.colorTransformation?.mode?.let { mode ->
                    when (mode) {
                        is Manifest.ColorTransformation.Mode.Fixed -> ColorTransformationMode.Fixed(mode.value.toFloat())
                        is Manifest.ColorTransformation.Mode.TimeOfDay -> ColorTransformationMode.TimeOfDay(
                            mode.morning.toFloat(),
                            mode.evening.toFloat(),
                            mode.duration.toFloat(),
                            TimeZone.getTimeZone(mode.timeZone)
                        )
                        is Manifest.ColorTransformation.Mode.SolarAltitude -> ColorTransformationMode.SolarAltitude(
                            mode.min.toFloat(),
                            mode.max.toFloat()
                        )
                    }
                }

                val colorTransformationLightsMode =
                    manifest.colorTransformation?.lightsMode?.let {
                        // android.util.Range throws IllegalArgumentException when min is greater
                        // than max, for example min 0.8 with max 0.2. That exception is caught
                        // below and reported as a MapBundleException.
                        when (val lightsMode = it) {
                            is Manifest.ColorTransformation.LightsMode.ColorTransformationPhaseRange ->
                                LightsMode.ColorTransformationPhaseRange(
                                    Range(
                                        lightsMode.min.toFloat(),
                                        lightsMode.max.toFloat()
                                    )
                                )
                            is Manifest.ColorTransformation.LightsMode.Fixed -> LightsMode.Fixed(lightsMode.value.toFloat())
                        }
                    }

                // Buildings default to an empty set when the manifest has no buildings block.
                return IdentifiedFormatCodedVersionedMapContext(
                    manifest.map,
                    manifest.textures.format,
                    VersionedMapContextImpl(
                        manifest.version,
                        MapContextImpl(
                            coordinateBounds,
                            terrain,
                            auxiliaryTerrains,
                            manifest.buildings?.buildings ?: setOf(),
                            webMercatorMapProjection,
                            pathNetwork,
                            colorTransformationMode,
                            colorTransformationLightsMode,
                            true
                        )
                    )
                )
            } catch (e: FileNotFoundException) {
                throw MapBundleException("FileNotFoundException. Is the manifest.json file in the directory?")
            } catch (e: JSONException) {
                throw MapBundleException("JSONException. Is the manifest.json file in the correct format?")
            } catch (e: IllegalArgumentException) {
                throw MapBundleException("IllegalArgumentException. Is the manifest.json file in the correct format?")
            } catch (e: PathGraphException) {
                // The PathGraphException's own message is passed on, so route errors keep their
                // detail, unlike the fixed messages above.
                throw MapBundleException(e.msg)
            }
        }
    }
}
