/*
 * Combines each map context's own color transformation and lights modes with optional overrides
 * into a single stream of Effects. A non-null override takes priority over the map context's mode.
 * The chosen color mode produces a phase stream from the map view context, and the chosen lights
 * mode turns that phase stream into an intensity stream. Both streams are then zipped into
 * Effects. Only the overrides are saved and restored.
 */
package com.pelvirel.maplayr.model.opengl.colortransformation

import com.pelvirel.maplayr.livedata.LiveData
import com.pelvirel.maplayr.livedata.MutableLiveData
import com.pelvirel.maplayr.livedata.flatten
import com.pelvirel.maplayr.livedata.map
import com.pelvirel.maplayr.livedata.zipWith
import com.pelvirel.maplayr.model.map.MapContext
import com.pelvirel.maplayr.model.opengl.camera.MapViewContext
import com.pelvirel.maplayr.model.state.MapViewState

internal class EffectsManager(
    mapContextLiveData: LiveData<out MapContext?>,
    private val mapViewContextLiveData: LiveData<MapViewContext?>
) {
    /**
     * Override holders, where null means the map context's own mode is used.
     */
    private val colorTransformationModeLiveData = MutableLiveData<ColorTransformationMode?>(null)
    private val lightsModeLiveData = MutableLiveData<LightsMode?>(null)

    val effectsLiveData: LiveData<Effects>

    init {
        // This local shadows the override field, which is why the field is reached through this.
        val colorTransformationModeLiveData: LiveData<ColorTransformationMode?> = mapContextLiveData.zipWith(
            this.colorTransformationModeLiveData
        ).map(::selectColorTransformationMode)

        val colorTransformationPhaseLiveData: LiveData<Float?> =
            colorTransformationModeLiveData.map {
                it?.getPhaseLiveData(mapViewContextLiveData)
            }.flatten()

        val lightsModeLiveData: LiveData<LightsMode?> =
            mapContextLiveData.zipWith(
                this.lightsModeLiveData
            ).map(::selectLightsMode)

        val lightsModeIntensityLiveData: LiveData<Float?> = lightsModeLiveData
            .map(IntensityLiveDataMapper(colorTransformationPhaseLiveData)::intensityLiveDataFor)
            .flatten()

        effectsLiveData = colorTransformationPhaseLiveData.zipWith(lightsModeIntensityLiveData)
            .map(PairToEffects::toEffects)
    }

    fun overrideColorTransformationMode(colorTransformationMode: ColorTransformationMode?) {
        this.colorTransformationModeLiveData.set(colorTransformationMode)
    }

    fun overrideLightsMode(lightsMode: LightsMode?) {
        this.lightsModeLiveData.set(lightsMode)
    }

    fun restoreState(mapViewState: MapViewState) = with (mapViewState.effectsManagerState) {
        overrideColorTransformationMode(colorTransformationModeOverride)
        overrideLightsMode(lightsModeOverride)
    }

    /**
     * Saves only the override values, not the modes resolved from the map context, so after a
     * restore any slot without an override keeps following the map's own mode.
     */
    fun saveState(): EffectsManagerState = EffectsManagerState(
        colorTransformationModeLiveData.value,
        lightsModeLiveData.value
    )

    /**
     * The override wins when it is non-null, e.g. override null and a map mode M give M, while
     * both null give null.
     */
    private fun selectColorTransformationMode(
        pair: Pair<MapContext?, ColorTransformationMode?>
    ): ColorTransformationMode? = pair.second ?: pair.first?.colorTransformationMode

    private fun selectLightsMode(
        pair: Pair<MapContext?, LightsMode?>
    ): LightsMode? = pair.second ?: pair.first?.lightsMode

    private object PairToEffects {
        @JvmStatic
        fun toEffects(pair: Pair<Float?, Float?>): Effects = Effects(pair.first, pair.second)
    }

    private class IntensityLiveDataMapper(
        private val data: LiveData<Float?>
    ) {
        fun intensityLiveDataFor(lightsMode: LightsMode?): LiveData<Float?>?
                = lightsMode?.getIntensityLiveData(data)
    }
}
