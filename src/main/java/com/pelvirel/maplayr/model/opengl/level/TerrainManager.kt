/*
 * Holds the selected building and level and turns them, each frame, into the terrain list that is
 * drawn. showLevel and clearLevelSelection set the selection and start a 0.3 s animation.
 * getTerrainConfigurationState reads that animation's progress at the given time to blend the
 * terrains. saveState and restoreState carry the selection across a recreated view.
 */
package com.pelvirel.maplayr.model.opengl.level

import com.pelvirel.maplayr.model.color.Color4
import com.pelvirel.maplayr.model.geometry.plane.Plane
import com.pelvirel.maplayr.model.geometry.vector.Vector3
import com.pelvirel.maplayr.model.map.Building
import com.pelvirel.maplayr.model.map.Level
import com.pelvirel.maplayr.model.opengl.camera.movement.animation.Animation
import com.pelvirel.maplayr.model.state.MapViewState

/**
 * Decides which terrains are drawn and how: the default terrain alone, or, when a building's level
 * is shown, the default terrain faded back with the level's terrain raised above it. A change of
 * level fades over a short animation.
 */
internal class TerrainManager {
    private var building: Building? = null
    private var level: Level? = null
    private var animation: Animation? = null
    /**
     * The level just cleared, kept so its terrain can fade out while the clearing animation runs.
     */
    private var fadingOutLevel: Level? = null

    fun showLevel(building: Building, level: Level) {
        this.building = building
        this.level = level
        animation = Animation(System.nanoTime(), ANIMATION_DURATION_SECONDS, Animation.TimingFunction.EaseInOut)
    }

    fun clearLevelSelection() {
        fadingOutLevel = level
        building = null
        level = null
        animation = Animation(System.nanoTime(), ANIMATION_DURATION_SECONDS, Animation.TimingFunction.EaseInOut)
    }

    fun getTerrainConfigurationState(time: Long): AnimatingTerrainConfigurations {
        val currentAnimation = animation
        // No animation, as after restoreState, counts as finished, so the level is shown fully.
        val shownProgress = currentAnimation?.getProgress(time) ?: Animation.END_PROGRESS
        val fadingOut = level == null && fadingOutLevel != null && currentAnimation?.isAnimating(time) == true
        // Reversed while fading out, so the cleared level's terrain goes from fully shown to
        // hidden.
        val progress = if (fadingOut) 1f - shownProgress else shownProgress
        // A level on the default terrain adds no second terrain and leaves the default one
        // unfaded.
        val levelTerrainId = (level ?: fadingOutLevel?.takeIf { fadingOut })?.terrainId?.takeIf { it != TerrainId.Default }
        // With progress 1 the default layer's alpha is 1 - 0.6 = 0.4; at 0.5 it is 0.7, and every
        // component of the white mix colour is scaled by the same progress.
        val configurations = mutableListOf(
            TerrainConfiguration(
                id = TerrainId.Default,
                elevationAboveDefaultTerrain = 0f,
                zIndex = 0,
                alpha = 1f,
                layerAlpha = if (levelTerrainId == null) 1f else 1f - (1f - FADED_ALPHA) * progress,
                mixColor = if (levelTerrainId == null) NO_MIX else Color4(1f, 1f, 1f, 1f - FADED_ALPHA) * progress
            )
        )
        if (levelTerrainId != null) {
            configurations += TerrainConfiguration(
                id = levelTerrainId,
                elevationAboveDefaultTerrain = 0f,
                zIndex = 1,
                alpha = progress,
                layerAlpha = progress,
                mixColor = NO_MIX
            )
        }
        return AnimatingTerrainConfigurations(
            TerrainConfigurations(0f, configurations),
            currentAnimation?.isAnimating(time) ?: false
        )
    }

    fun saveState() = TerrainState(building, level)

    fun restoreState(mapViewState: MapViewState) {
        building = mapViewState.terrainState.building
        level = mapViewState.terrainState.level
        // Shows the restored level at once, without fading in.
        animation = null
    }

    private operator fun Color4.times(factor: Float) = Color4(r * factor, g * factor, b * factor, a * factor)

    companion object {
        /** The ground plane, z = 0, on which screen points meet the map. */
        val terrainPlane = Plane(Vector3(0f, 0f, 1f), 0f)

        private const val ANIMATION_DURATION_SECONDS = 0.3f
        private const val FADED_ALPHA = 0.4f
        private val NO_MIX = Color4(0f, 0f, 0f, 0f)
    }
}
