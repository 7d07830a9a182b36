/*
 * Immutable value pairing a TerrainConfigurations with an isAnimating flag.
 */
package com.pelvirel.maplayr.model.opengl.level

data class AnimatingTerrainConfigurations(
        val terrainConfigurations: TerrainConfigurations,
        val isAnimating: Boolean
)
