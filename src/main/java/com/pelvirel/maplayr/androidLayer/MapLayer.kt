/*
 * Positions Android views over the map on each frame, using a geographic coordinate and the
 * terrain the view stands on. ViewInterface exposes only the view properties and setters that
 * positioning needs, and Wrapper forwards each one to a real View, so the positioning code can run
 * against either. A GeographicPositionedView picks its terrain from getLevel and then hands itself
 * to the companion onDraw. That method looks up the terrain's configuration in the frame context
 * and projects the coordinate to screen space. It then either hides the view or sets its alpha, x,
 * y and z.
 */
package com.pelvirel.maplayr.androidLayer

import android.view.View
import android.view.ViewParent
import com.pelvirel.maplayr.MapViewFrameContext
import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate
import com.pelvirel.maplayr.model.coordinate.ScreenPointCoordinate
import com.pelvirel.maplayr.model.map.Building
import com.pelvirel.maplayr.model.map.Level
import com.pelvirel.maplayr.model.opengl.level.TerrainConfiguration
import com.pelvirel.maplayr.model.opengl.level.TerrainId

interface MapLayer {

    interface ViewInterface {

        val width: Int

        val height: Int

        val pivotX: Float

        val pivotY: Float

        val isSelected: Boolean

        val parent: ViewParent

        fun setAlpha(alpha: Float)

        fun setX(x: Float)

        fun setY(y: Float)

        fun setZ(z: Float)

        fun setVisibility(visibility: Int)

        /**
         * Each member reads or writes the same-named property of the wrapped view, so a plain View
         * can go through the ViewInterface positioning path.
         */
        class Wrapper(private val view: View) : ViewInterface {

            override val width: Int
                get() = view.width

            override val height: Int
                get() = view.height

            override val pivotX: Float
                get() = view.pivotX

            override val pivotY: Float
                get() = view.pivotY

            override val isSelected: Boolean
                get() = view.isSelected

            override val parent: ViewParent
                get() = view.parent

            override fun setAlpha(alpha: Float) {
                view.alpha = alpha
            }

            override fun setX(x: Float) {
                view.x = x
            }

            override fun setY(y: Float) {
                view.y = y
            }

            override fun setZ(z: Float) {
                view.z = z
            }

            override fun setVisibility(visibility: Int) {
                view.visibility = visibility
            }

        }

    }

    fun onDraw(mapViewFrameContext: MapViewFrameContext)

    interface GeographicPositionedView : ViewInterface, MapLayer {

        val geographicCoordinate: GeographicCoordinate

        // Returning null, as this default does, places the view on TerrainId.Default; an
        // implementation can return a level from the given buildings to use that level's terrainId
        // instead.
        fun getLevel(buildings: Set<Building>): Level? {
            return null
        }

        override fun onDraw(mapViewFrameContext: MapViewFrameContext) {

            val positionedGeographicCoordinate = geographicCoordinate
            val level = getLevel(mapViewFrameContext.mapViewContext.mapContextImpl.buildings)
            val terrainId = level?.terrainId ?: TerrainId.Default

            // this is statically a ViewInterface, not a View, so the ViewInterface overload is
            // called directly.
            onDraw(this, mapViewFrameContext, positionedGeographicCoordinate, terrainId)

        }

        companion object {

            /**
             * Wraps a plain View so the same positioning code below serves views that don't
             * implement ViewInterface.
             */
            internal fun onDraw(
                view: View,
                mapViewFrameContext: MapViewFrameContext,
                geographicCoordinate: GeographicCoordinate,
                terrainId: TerrainId
            ) = onDraw(
                ViewInterface.Wrapper(view),
                mapViewFrameContext,
                geographicCoordinate,
                terrainId
            )

            internal fun onDraw(
                viewInterface: ViewInterface,
                mapViewFrameContext: MapViewFrameContext,
                geographicCoordinate: GeographicCoordinate,
                terrainId: TerrainId
            ) = with(viewInterface) {

                val pivotScreenPointCoordinate =
                    ScreenPointCoordinate(pivotX, pivotY)

                // Only a configuration whose id equals terrainId is used; with no match the view
                // is hidden below.
                val terrainConfiguration =
                    mapViewFrameContext.animatingTerrainConfigurations.terrainConfigurations.terrainConfigurations.find { terrainConfiguration ->
                        terrainConfiguration.id == terrainId
                    }

                if (terrainConfiguration != null) {

                    val terrainAlpha = terrainConfiguration.layerAlpha
                    // Example: a terrain 3 above the default with a master elevation of 2 is
                    // projected at elevation 5.
                    val elevationAboveDefaultTerrain =
                        terrainConfiguration.elevationAboveDefaultTerrain +
                                mapViewFrameContext.animatingTerrainConfigurations.terrainConfigurations.masterElevation

                    // Subtracting the pivot puts the view's pivot, not its top-left corner, on the
                    // projected point: a point projected at (300, 400) with pivot (50, 100) gives
                    // x = 250, y = 300.
                    val screenPointCoordinate =
                        mapViewFrameContext.convertGeographicCoordinateToScreenPointCoordinate(
                            geographicCoordinate,
                            elevationAboveDefaultTerrain
                        ).minus(pivotScreenPointCoordinate)

                    val x = screenPointCoordinate.x
                    val y = screenPointCoordinate.y

                    // The view is hidden when it lies wholly outside the parent's bounds or its
                    // terrain is fully transparent; e.g. a width of 100 at x = -120 ends at -20
                    // and is culled, while x = -80 still shows 20 pixels.
                    if (width + x < 0F || x > (parent as View).width || height + y < 0F || y > (parent as View).height || terrainAlpha == 0F) {

                        setVisibility(View.GONE)

                    } else {

                        setVisibility(View.VISIBLE)

                        setAlpha(terrainAlpha)
                        setX(x)
                        setY(y)
                        // Z follows screen y, so views lower on screen draw over those above them;
                        // a selected view is lifted by 10000 so it draws over unselected views.
                        val elevation = y
                        setZ(if (isSelected) elevation + 10000F else elevation)

                    }

                } else {

                    setVisibility(View.GONE)

                }

            }

        }

    }

}
