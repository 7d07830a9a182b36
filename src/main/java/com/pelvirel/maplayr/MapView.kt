/*
 * Hosts a map as a FrameLayout that stacks an OpenGL surface under an ordinary view layer, and
 * builds the per-frame state both of them draw from. A map context arrives through MapManager's
 * live data; until it does, every conversion and frame query returns null. Each frame, onDraw
 * takes one timestamp and snapshots camera, terrain, shapes, location markers and effects into a
 * MapViewFrameContext. It then notifies pre-draw listeners, draw listeners and the view layer, in
 * that order. Renders are requested by invalidating the view layer, and camera, terrain, building
 * and effects state are saved to and restored from a Bundle.
 */
package com.pelvirel.maplayr

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import com.pelvirel.maplayr.androidLayer.RootMapLayer
import com.pelvirel.maplayr.livedata.LifecycleOwner
import com.pelvirel.maplayr.livedata.LifecycleOwnerImpl
import com.pelvirel.maplayr.livedata.LiveData
import com.pelvirel.maplayr.livedata.Observation
import com.pelvirel.maplayr.livedata.ObservationWeakReference
import com.pelvirel.maplayr.livedata.map
import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate
import com.pelvirel.maplayr.model.coordinate.MapPoint
import com.pelvirel.maplayr.model.coordinate.ScreenPointCoordinate
import com.pelvirel.maplayr.model.geometry.vector.Vector2
import com.pelvirel.maplayr.model.geometry.vector.Vector3
import com.pelvirel.maplayr.model.map.Building
import com.pelvirel.maplayr.model.map.DownloadResult
import com.pelvirel.maplayr.model.map.Level
import com.pelvirel.maplayr.model.map.Map
import com.pelvirel.maplayr.model.map.MapContext
import com.pelvirel.maplayr.model.map.MapContextImpl
import com.pelvirel.maplayr.model.map.tile.texturemanagement.TileImageOrchestrator
import com.pelvirel.maplayr.model.opengl.building.BuildingManager
import com.pelvirel.maplayr.model.opengl.camera.CameraPositionManager
import com.pelvirel.maplayr.model.opengl.camera.EnclosingCircle
import com.pelvirel.maplayr.model.opengl.camera.MapViewContext
import com.pelvirel.maplayr.model.opengl.colortransformation.ColorTransformationMode
import com.pelvirel.maplayr.model.opengl.colortransformation.Effects
import com.pelvirel.maplayr.model.opengl.colortransformation.EffectsManager
import com.pelvirel.maplayr.model.opengl.colortransformation.LightsMode
import com.pelvirel.maplayr.model.opengl.level.TerrainManager
import com.pelvirel.maplayr.model.opengl.locationmarker.LocationMarker
import com.pelvirel.maplayr.model.opengl.locationmarker.LocationMarkerManager
import com.pelvirel.maplayr.model.opengl.shapes.Shape
import com.pelvirel.maplayr.model.opengl.shapes.ShapeManager
import com.pelvirel.maplayr.model.state.MapViewState
import com.pelvirel.maplayr.openGLLayer.MapOpenGLSurfaceView
import kotlin.math.floor

/**
 * Lifecycle is delegated to LifecycleOwnerImpl so the view itself can own its live data
 * observations through observe(this).
 */
class MapView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet), LifecycleOwner by LifecycleOwnerImpl() {

    /**
     * Read from mapManager on every access, so it reflects the current map and is null while no
     * map context exists.
     */
    private val mapContextImpl: MapContextImpl? get() = mapManager.mapContextImpl

    /**
     * Builds a new MapViewContext on every access, pairing the current map context with this view;
     * onDraw reads its width and height.
     */
    private val mapViewContext: MapViewContext? get() = this@MapView.mapContextImpl?.let { MapViewContext(it, this) }

    /**
     * Every manager is queried with the same time, so camera, terrain and markers describe one
     * instant. The result is null whenever there is no map context.
     */
    internal fun getMapViewFrameContext(time: Long = System.nanoTime()): MapViewFrameContext? =
            mapViewContext?.let { MapViewFrameContext(
                time,
                it,
                cameraPositionManager.getCameraPosition(time, it),
                terrainManager.getTerrainConfigurationState(time),
                shapeManager.shapes,
                locationMarkerManager.getLocationMarkers(time),
                effectsManager.effectsLiveData.value
            ) }

    /**
     * The listener gets a supplier rather than a context, and each call builds a fresh context at
     * the frame's timestamp, so it reflects manager changes made by earlier listeners.
     */
    interface OnPreDrawListener {

        fun onPreDraw(mapViewFrameContext: () -> MapViewFrameContext?)

    }

    /**
     * Called only for frames where the view has a positive width and height.
     */
    interface OnDrawListener {

        fun onDraw(mapViewFrameContext: MapViewFrameContext)

    }

    /**
     * Both drawn-context fields shift each time onDraw gets a context, even when the view then
     * turns out to have zero size.
     */
    internal var currentDrawnMapViewFrameContext: MapViewFrameContext? = null
        private set

    internal var previousDrawnMapViewFrameContext: MapViewFrameContext? = null
        private set

    private val mapManager = MapManager()

    init {
        // Tied to this view's lifecycle; each new non-null map context requests a render.
        mapManager.mapContextImplLiveData.observe(this) { mapContext ->
            if (mapContext != null) {
                // Read only for its side effect of starting the tile image orchestrator
                TileImageOrchestrator.startUp
                requestRender()
            }
        }
    }

    /**
     * buildingManager is added in an init block, so it runs before any listener added through
     * addOnPreDrawListener.
     */
    private val preDrawListeners = mutableListOf<OnPreDrawListener>()

    private val drawListeners = mutableListOf<OnDrawListener>()

    /**
     * Setting replaces the shape list as a whole and requests a render.
     */
    var shapes: List<Shape>
        get() = shapeManager.shapes
        set(value) {
            shapeManager.shapes = value
            requestRender()
        }

    /**
     * Every assignment requests a render, even when the new Rect equals the old one.
     */
    var safeAreaInsets: Rect = Rect(0, 0, 0, 0)
        set(value) {
            field = value
            requestRender()
        }

    /**
     * Pixels per density-independent pixel, e.g. 2.0 on a screen whose display density is 2.0;
     * passed to CameraPositionManager.
     */
    private val density: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, context.resources.displayMetrics)

    private val buildingManager = BuildingManager()

    private val terrainManager = TerrainManager()

    private val shapeManager = ShapeManager()

    private val locationMarkerManager = LocationMarkerManager(this)

    private val touchManager = TouchManager(this)

    internal val cameraPositionManager = CameraPositionManager(density)

    /**
     * Receives both the raw map context live data and a mapped one that wraps each context with
     * this view, or null when there is none.
     */
    private val effectsManager = EffectsManager(mapManager.mapContextImplLiveData, mapManager.mapContextImplLiveData.map { mapContextImpl -> mapContextImpl?.let { MapViewContext(it, this) } })

    /**
     * Both children fill the layout; the GL surface is added first, so the view layer draws above
     * it.
     */
    private val glSurfaceView = MapOpenGLSurfaceView(context, this).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    private val rootMapLayer = RootMapLayer(context, this).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    init {
        addView(glSurfaceView)
        addView(rootMapLayer)
    }

    init {
        preDrawListeners.add(buildingManager)
        // Any change to the effects value requests a render.
        effectsManager.effectsLiveData.observe(this) { requestRender() }
    }

    fun addFocusedBuildingListener(focusedBuildingListener: FocusedBuildingListener) = buildingManager.addListener(focusedBuildingListener)

    fun addLocationMarker(locationMarker: LocationMarker) = locationMarkerManager.addLocationMarker(locationMarker)

    /**
     * Added views go inside the view layer, above the GL surface.
     */
    fun addMapLayer(mapLayer: View) = rootMapLayer.addView(mapLayer)

    fun addOnDrawListener(onDrawListener: OnDrawListener) {
        drawListeners.add(onDrawListener)
    }

    fun addOnPreDrawListener(onPreDrawListener: OnPreDrawListener) {
        preDrawListeners.add(onPreDrawListener)
    }

    fun clearLevel() {
        terrainManager.clearLevelSelection()
        requestRender()
    }

    /**
     * Null when no map context exists, because the map projection is needed.
     */
    fun computeSmallestCircle(coordinates: List<GeographicCoordinate>): EnclosingCircle? =
            mapContextImpl?.let { EnclosingCircle.computeSmallestCircle(coordinates, it.mapProjection) }

    internal fun convertGeographicCoordinateToMapPoint(geographicCoordinate: GeographicCoordinate): MapPoint? = mapContextImpl?.let { it.convertGeographicCoordinateToMapPoint(geographicCoordinate) }

    /**
     * Coordinates are floored, e.g. (12.7, -0.3) becomes (12, -1).
     */
    fun convertGeographicCoordinateToScreenPoint(geographicCoordinate: GeographicCoordinate): android.graphics.Point? {
        return toScreenPointCoordinate(geographicCoordinate)?.let { screenPointCoordinate -> screenPointCoordinate.toAndroidPoint() }
    }

    fun convertGeographicCoordinateToScreenPointF(geographicCoordinate: GeographicCoordinate): PointF? {
        return toScreenPointCoordinate(geographicCoordinate)?.let { screenPointCoordinate -> PointF(screenPointCoordinate.x, screenPointCoordinate.y) }
    }

    internal fun convertMapPointToGeographicCoordinate(mapPoint: MapPoint): GeographicCoordinate? = mapContextImpl?.mapProjection?.mapPointToGeographic(mapPoint)

    /**
     * Lifts the map point to world space at altitude 0, then projects it with a fresh frame
     * context; null if either step has no map context.
     */
    fun convertMapPointToScreenPoint(mapPoint: MapPoint): android.graphics.Point? {
        return convertMapPointToWorldPoint(mapPoint)?.let { vector3 ->
            convertWorldPointToScreenPoint(vector3)?.let { screenPointCoordinate ->
                screenPointCoordinate.toAndroidPoint()
            }
        }
    }

    fun convertMapPointToScreenPointF(mapPoint: MapPoint): PointF? {
        return convertMapPointToWorldPoint(mapPoint)?.let { vector3 ->
            convertWorldPointToScreenPoint(vector3)?.let { screenPointCoordinate ->
                PointF(screenPointCoordinate.x, screenPointCoordinate.y)
            }
        }
    }

    /**
     * The map point is lifted to world space at ground altitude, matching geographic conversions.
     */
    internal fun convertMapPointToWorldPoint(mapPoint: MapPoint): Vector3? = mapContextImpl?.convertToWorldPoint(mapPoint, 0.0f)

    /**
     * Uses a context built at the current time, not the last drawn one.
     */
    internal fun convertScreenPointToWorldPoint(screenPointCoordinate: ScreenPointCoordinate): Vector2? = getMapViewFrameContext()?.convertScreenPointToWorldPoint(screenPointCoordinate)

    internal fun convertWorldPointToMapPoint(worldPoint: Vector2): MapPoint? = mapContextImpl?.convertToMapPoint(worldPoint)

    internal fun convertWorldPointToScreenPoint(worldPoint: Vector3): ScreenPointCoordinate? = getMapViewFrameContext()?.convertWorldPointToScreenPoint(worldPoint)

    /**
     * TouchManager decides how to handle the event; the lambda lets it fall back to FrameLayout's
     * normal dispatch.
     */
    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean = touchManager.dispatchTouchEvent(motionEvent) { super.dispatchTouchEvent(it) }

    fun getDownloadResultLiveData(): LiveData<DownloadResult?> = mapManager.downloadResultLiveData

    fun getMapContextLiveData(): LiveData<MapContext?> = mapManager.mapContextImplLiveData

    fun getParentScrollView(): ScrollView? = touchManager.parentScrollView

    fun setParentScrollView(value: ScrollView?) {
        touchManager.parentScrollView = value
    }

    internal fun internalDraw(canvas: Canvas) = rootMapLayer.internalDraw(canvas)

    /**
     * insets defaults to 0.0, while the other parameters default to null and are passed to
     * CameraPositionManager as they are.
     */
    fun moveCamera(
            coordinates: GeographicCoordinate? = null,
            headingDegrees: Double? = null,
            span: Double? = null,
            insets: Double = 0.0,
            tilt: Double? = null,
            animated: Boolean = false) {
        // Does nothing when there is no map context; otherwise a render is requested after the
        // move.
        getMapViewFrameContext()?.let { context ->
            cameraPositionManager.moveCamera(context, coordinates, headingDegrees, span, insets, tilt, animated)
            requestRender()
        }
    }

    @SuppressLint("WrongCall")
    internal fun onDraw(): MapViewFrameContext? {
        val time = System.nanoTime()
        preDrawListeners.forEach { onPreDrawListener ->
            onPreDrawListener.onPreDraw { getMapViewFrameContext(time) }
        }

        // With no map context, the drawn-context fields keep their old values.
        val mapViewFrameContext = getMapViewFrameContext(time) ?: run {
            glSurfaceView.mapViewRenderOrchestrator?.nothingToRender()
            return null
        }

        previousDrawnMapViewFrameContext = currentDrawnMapViewFrameContext
        currentDrawnMapViewFrameContext = mapViewFrameContext
        // A zero-size layout still records the context but skips all draw listeners and the view
        // layer.
        return if (mapViewFrameContext.mapViewContext.width > 0 && mapViewFrameContext.mapViewContext.height > 0) {
            drawListeners.forEach { onDrawListener -> onDrawListener.onDraw(mapViewFrameContext) }
            rootMapLayer.onDraw(mapViewFrameContext)

            mapViewFrameContext
        } else {
            glSurfaceView.mapViewRenderOrchestrator?.nothingToRender()

            null
        }
    }

    /**
     * The cast assumes the Bundle written by onSaveInstanceState. Without a map_view_state entry
     * no manager is touched, and the parent's state is still restored.
     */
    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        val bundle = parcelable as Bundle

        val parcelableSuper = bundle.getParcelable<Parcelable>("super")
        val mapViewState = bundle.getParcelable<MapViewState>("map_view_state")
        mapViewState?.also { state ->
            cameraPositionManager.restoreState(state)
            terrainManager.restoreState(state)
            buildingManager.restoreState(state)
            effectsManager.restoreState(state)
        }
        super.onRestoreInstanceState(parcelableSuper)
    }

    @SuppressLint("WrongCall")
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("super", super.onSaveInstanceState())

        onDraw()?.let { mapViewFrameContext ->
            bundle.putParcelable("map_view_state", MapViewState(
                mapViewFrameContext.saveCameraPositionState(),
                terrainManager.saveState(),
                buildingManager.saveState(),
                effectsManager.saveState()
            ))
        }

        return bundle
    }

    fun overrideColorTransformationMode(mode: ColorTransformationMode?) = effectsManager.overrideColorTransformationMode(mode)

    fun overrideLightsMode(mode: LightsMode?) = effectsManager.overrideLightsMode(mode)

    /**
     * postInvalidate can be called from a thread other than the UI thread, unlike requestRender.
     */
    @BackgroundRenderThread
    internal fun postRequestRender() = rootMapLayer.postInvalidate()

    fun removeFocusedBuildingListener(focusedBuildingListener: FocusedBuildingListener) = buildingManager.removeListener(focusedBuildingListener)

    fun removeLocationMarker(locationMarker: LocationMarker) = locationMarkerManager.removeLocationMarker(locationMarker)

    fun removeMapLayer(mapLayer: View) = rootMapLayer.removeView(mapLayer)

    fun removeOnDrawListener(onDrawListener: OnDrawListener) {
        drawListeners.remove(onDrawListener)
    }

    fun removeOnPreDrawListener(onPreDrawListener: OnPreDrawListener) {
        preDrawListeners.remove(onPreDrawListener)
    }

    /**
     * Skipped silently if the GL surface has no render orchestrator.
     */
    internal fun render(mapViewFrameContext: MapViewFrameContext) {
        glSurfaceView.mapViewRenderOrchestrator?.render(mapViewFrameContext)
    }

    /**
     * Uses View.invalidate, so it must be called on the UI thread.
     */
    internal fun requestRender() = rootMapLayer.invalidate()

    /**
     * Null when there is no map context.
     */
    fun scaleAt(coordinate: GeographicCoordinate): Float? = getMapViewFrameContext()?.scaleAt(coordinate)

    fun setMap(map: Map?) = mapManager.setMap(map)

    fun showLevel(building: Building, level: Level) {
        terrainManager.showLevel(building, level)
        requestRender()
    }

    /**
     * Floors toward negative infinity rather than truncating, so -0.3 maps to -1, not 0.
     */
    fun ScreenPointCoordinate.toAndroidPoint(): android.graphics.Point = android.graphics.Point(
        floor(x.toDouble()).toFloat().toInt(),
        floor(y.toDouble()).toFloat().toInt())

    /**
     * Projects at ground altitude 0, the same altitude convertMapPointToWorldPoint uses.
     */
    private fun toScreenPointCoordinate(geographicCoordinate: GeographicCoordinate) =
        getMapViewFrameContext()?.convertGeographicCoordinateToScreenPointCoordinate(geographicCoordinate, 0.0f)

}
