/*
 * Tracks the map camera by combining a base position source with animations left running by
 * gestures, taps and programmatic moves. Each gesture step replaces the base getter with a fixed
 * position taken from the drawn frame. Gesture ends, taps and animated moves store interceptors
 * that adjust that base on every frame. getCameraPosition runs the base getter, then every stored
 * interceptor in a fixed order, then CameraPositionInterceptor.Clamped. Gesture begins, action
 * down and moveCamera fold chosen interceptors into a new fixed base at the frame's time and clear
 * them, so a running animation freezes where it is drawn instead of jumping.
 */
package com.pelvirel.maplayr.model.opengl.camera

import com.pelvirel.maplayr.MapViewFrameContext
import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate
import com.pelvirel.maplayr.model.coordinate.ScreenPointCoordinate
import com.pelvirel.maplayr.model.geometry.matrix.Matrix4
import com.pelvirel.maplayr.model.geometry.vector.Vector2
import com.pelvirel.maplayr.model.geometry.vector.Vector3
import com.pelvirel.maplayr.model.geometry.vector.unaryMinus
import com.pelvirel.maplayr.model.opengl.camera.movement.animation.Animation
import com.pelvirel.maplayr.model.opengl.camera.movement.animation.CombinedTimingParameters
import com.pelvirel.maplayr.model.opengl.camera.movement.animation.LinearDecelerationTimingParameters
import com.pelvirel.maplayr.model.opengl.level.TerrainManager
import com.pelvirel.maplayr.model.state.MapViewState

import kotlin.math.abs
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.tan
import kotlin.reflect.KMutableProperty0

/**
 * panGestureThreshold is a screen distance; createPanEndInterceptor turns it into a world distance
 * measured across the screen centre and uses that as the stop threshold for pan flings on both
 * axes.
 */
class CameraPositionManager(private val panGestureThreshold: Float) {

    /**
     * Each of these fields holds at most one pending animation of its kind. A new one replaces the
     * old, and a factory that returns null clears the slot. A slot stays set after its animation
     * has finished and is emptied only when an applyInterceptors call lists it.
     */
    private var panEndInterceptor: CameraPositionInterceptor? = null
    private var scaleEndInterceptor: CameraPositionInterceptor? = null
    private var rotationEndInterceptor: CameraPositionInterceptor? = null
    private var tiltEndInterceptor: CameraPositionInterceptor? = null
    private var doubleTapInterceptor: CameraPositionInterceptor? = null
    private var twoFingerTapInterceptor: CameraPositionInterceptor? = null
    private var animatedMoveInterceptor: CameraPositionInterceptor? = null

    /**
     * This is the camera position before any interceptor runs. Gesture steps replace it with a
     * constant position; moveCamera and restoreState replace it with getters that are evaluated
     * against each frame's view context.
     */
    private var cameraPositionGetter: CameraPositionGetter = CameraPositionGetter.Default

    /**
     * Folds all seven slots in the same order getCameraPosition applies them, so the frozen base
     * matches what a frame drawn at this time shows. The call holds the manager instance's lock.
     */
    @Synchronized
    private fun applyPendingInterceptors(mapViewFrameContext: MapViewFrameContext) = applyInterceptors(
        mapViewFrameContext,
        this::panEndInterceptor,
        this::rotationEndInterceptor,
        this::scaleEndInterceptor,
        this::doubleTapInterceptor,
        this::twoFingerTapInterceptor,
        this::tiltEndInterceptor,
        this::animatedMoveInterceptor
    )

    // Folds the given interceptors into the current getter and clears them.
    private fun applyInterceptors(
            mapViewFrameContext: MapViewFrameContext,
            vararg interceptorProperties: KMutableProperty0<CameraPositionInterceptor?>) {
        // Starts from the base getter and applies only the listed interceptors. Slots that are not
        // listed stay pending and keep adjusting the new base on later frames.
        var position = cameraPositionGetter.calculate(mapViewFrameContext.mapViewContext)
        interceptorProperties.forEach { interceptorProperty ->
            interceptorProperty.get()?.also {
                // The slot is cleared before it is used. Otherwise the animation would count
                // twice: once baked into the new base and again as an interceptor.
                interceptorProperty.set(null)
                position = it.intercept(
                        position,
                        mapViewFrameContext.time,
                        mapViewFrameContext.mapViewContext
                ) ?: position
            }
        }
        // The folded result passes through Clamped and is stored as a constant getter, so later
        // frames start from this frozen position.
        cameraPositionGetter = CameraPositionInterceptor.Clamped.intercept(
                position,
                mapViewFrameContext.time,
                mapViewFrameContext.mapViewContext
        ).toCameraPositionGetter()
    }

    /**
     * Computes the position to draw without changing any state, so repeated calls leave every
     * animation running. Order matters. The pan fling, tap zooms and animated move add to the
     * incoming values, while the rotation, scale and tilt flings overwrite their component. An
     * overwriting interceptor therefore discards any earlier addition to that same component.
     */
    fun getCameraPosition(
        time: Long,
        mapViewContext: MapViewContext
    ): CameraPosition {

        // listOfNotNull skips empty slots. Clamped is always last, so every drawn position passes
        // through it after all animations.
        val interceptors = listOfNotNull(
            panEndInterceptor,
            rotationEndInterceptor,
            scaleEndInterceptor,
            doubleTapInterceptor,
            twoFingerTapInterceptor,
            tiltEndInterceptor,
            animatedMoveInterceptor,
            CameraPositionInterceptor.Clamped
        )

        var position = cameraPositionGetter.calculate(mapViewContext)
        interceptors.forEach { position = it.intercept(position, time, mapViewContext) }
        return position
    }

    /**
     * A touch down freezes every running animation at this frame's position, so the map stops
     * under the finger exactly where it was drawn.
     */
    fun handleActionDown(mapViewFrameContext: MapViewFrameContext) = applyPendingInterceptors(mapViewFrameContext)

    /**
     * Pending animations are folded first so the zoom starts from the drawn position. A delta of
     * 2.0 divides the elevation by two, for example from 800 to 400 before clamping, while the
     * tapped point stays put.
     */
    fun handleDoubleTap(mapViewFrameContext: MapViewFrameContext, focalPoint: ScreenPointCoordinate) {
        applyPendingInterceptors(mapViewFrameContext)
        doubleTapInterceptor = createElevationChangeInterceptor(mapViewFrameContext, focalPoint, 2.0f)
    }

    fun handlePan(
            mapViewFrameContext: MapViewFrameContext,
            delta: Vector2
    ) {
        // Each pan step sets an absolute base from the frame's camera, not from the previous base.
        // Interceptors that handlePanBegin leaves pending still apply on top of it.
        cameraPositionGetter = pannedCameraPosition(mapViewFrameContext, delta).toCameraPositionGetter()
    }

    /**
     * Folds the rotation, pan, scale and tilt flings before a pan starts. The double-tap,
     * two-finger-tap and animated-move slots are not listed, so those animations keep running
     * during the pan.
     */
    fun handlePanBegin(mapViewFrameContext: MapViewFrameContext) = applyInterceptors(
            mapViewFrameContext,
            this::rotationEndInterceptor,
            this::panEndInterceptor,
            this::scaleEndInterceptor,
            this::tiltEndInterceptor
    )

    fun handlePanEnd(
            currentDrawnMapViewFrameContext: MapViewFrameContext,
            previousDrawnMapViewFrameContext: MapViewFrameContext
    ) {
        // Velocity comes from the last two drawn frames. A slow release makes the factory return
        // null, which also discards any earlier pan fling.
        panEndInterceptor = createPanEndInterceptor(
                panGestureThreshold,
                currentDrawnMapViewFrameContext,
                previousDrawnMapViewFrameContext
        )
    }

    fun handleRotation(
            mapViewFrameContext: MapViewFrameContext,
            angleInRadians: Float,
            centreOfRotation: Vector2
    ) {
        // Sets a constant base in which the camera is rotated about centreOfRotation and its
        // heading is advanced by the same angle.
        cameraPositionGetter = rotatedCameraPosition(mapViewFrameContext, angleInRadians, centreOfRotation).toCameraPositionGetter()
    }

    /**
     * Only the pan and rotation flings are folded here. Scale and tilt flings, tap zooms and
     * animated moves continue while the rotation runs.
     */
    fun handleRotationBegin(mapViewFrameContext: MapViewFrameContext) = applyInterceptors(
            mapViewFrameContext,
            this::panEndInterceptor,
            this::rotationEndInterceptor
    )

    fun handleRotationEnd(
            currentDrawnMapViewFrameContext: MapViewFrameContext,
            previousDrawnMapViewFrameContext: MapViewFrameContext
    ) {
        // The spin keeps going only if the release speed exceeds the factory's threshold;
        // otherwise the slot is set to null.
        rotationEndInterceptor = createRotationEndInterceptor(
                currentDrawnMapViewFrameContext,
                previousDrawnMapViewFrameContext
        )
    }

    fun handleScale(
            mapViewFrameContext: MapViewFrameContext,
            scaleFactor: Float,
            scaleFocalPoint: ScreenPointCoordinate
    ) {
        // If the new elevation falls outside the bounds, scaledCameraPosition returns the frame's
        // camera unchanged, so that pinch step has no effect.
        cameraPositionGetter = scaledCameraPosition(mapViewFrameContext, scaleFactor, scaleFocalPoint).toCameraPositionGetter()
    }

    /**
     * Folds the tilt, scale, animated-move and pan slots. A rotation fling and any tap zoom keep
     * running while the pinch goes on.
     */
    fun handleScaleBegin(mapViewFrameContext: MapViewFrameContext) {
        applyInterceptors(
            mapViewFrameContext,
            this::tiltEndInterceptor,
            this::scaleEndInterceptor,
            this::animatedMoveInterceptor,
            this::panEndInterceptor
        )
    }

    fun handleScaleEnd(
            currentDrawnMapViewFrameContext: MapViewFrameContext,
            previousDrawnMapViewFrameContext: MapViewFrameContext
    ) {
        // Stores a zoom fling measured in doublings of elevation per second, or null when the
        // pinch was released slowly.
        scaleEndInterceptor = createScaleEndInterceptor(
                currentDrawnMapViewFrameContext,
                previousDrawnMapViewFrameContext
        )
    }

    fun handleTilt(mapViewFrameContext: MapViewFrameContext, tiltChange: Float) {
        // The tilt change comes straight from the gesture's vertical movement and is not clamped
        // here; only the Clamped pass in getCameraPosition acts on it.
        cameraPositionGetter = tiltedCameraPosition(mapViewFrameContext, tiltChange).toCameraPositionGetter()
    }

    /**
     * Only the tilt and pan flings are folded before tilting.
     */
    fun handleTiltBegin(mapViewFrameContext: MapViewFrameContext) = applyInterceptors(
        mapViewFrameContext,
        this::tiltEndInterceptor,
        this::panEndInterceptor
    )

    fun handleTiltEnd(currentDrawnMapViewFrameContext: MapViewFrameContext, previousDrawnMapViewFrameContext: MapViewFrameContext) {
        // The threshold here is low, about 0.01745 radians per second, so almost any release keeps
        // the tilt moving.
        tiltEndInterceptor = createTiltEndInterceptor(
            currentDrawnMapViewFrameContext,
            previousDrawnMapViewFrameContext
        )
    }

    fun handleTwoFingerTap(mapViewFrameContext: MapViewFrameContext, focalPoint: ScreenPointCoordinate) {
        // A delta of 0.5 doubles the elevation, for example from 400 to 800 before clamping.
        applyPendingInterceptors(mapViewFrameContext)
        twoFingerTapInterceptor = createElevationChangeInterceptor(mapViewFrameContext, focalPoint, 0.5f)
    }

    fun moveCamera(
        mapViewFrameContext: MapViewFrameContext,
        coordinates: GeographicCoordinate?,
        headingDegrees: Double?,
        span: Double?,
        insets: Double,
        tilt: Double?,
        animated: Boolean
    ) {
        // Everything pending is folded first, so the move starts from the drawn position. A null
        // coordinate, heading, span or tilt keeps the current value (see geographicTarget).
        applyPendingInterceptors(mapViewFrameContext)

        // An animated move is built only when the view has a positive width and height. When
        // either is zero, the camera jumps to the target even if animated is true.
        if (animated && mapViewFrameContext.mapViewContext.width > 0 && mapViewFrameContext.mapViewContext.height > 0) {
            animatedMoveInterceptor = createAnimatedMoveInterceptor(
                mapViewFrameContext,
                coordinates,
                headingDegrees,
                span,
                insets,
                tilt
            )
        } else {
            // The getter is evaluated on every frame with that frame's view context, not computed
            // once here.
            cameraPositionGetter = geographicGetter(
                mapViewFrameContext,
                coordinates,
                headingDegrees,
                span,
                insets,
                tilt
            )
        }
    }

    /**
     * Pending interceptors are not cleared, so any still stored keep applying on top of the
     * restored state. The height is read on each frame. Because tan(0.7853982f) is about 1, a
     * spanFactor of 2 on a view 1000 high gives an elevation of about 2000.
     */
    fun restoreState(mapViewState: MapViewState) {
        cameraPositionGetter = object : CameraPositionGetter {
            override fun calculate(mapViewContext: MapViewContext) =
                    CameraPosition(
                            lateralPosition = mapViewState.cameraPositionState.position,
                            elevation = mapViewState.cameraPositionState.spanFactor * mapViewContext.height / tan(0.7853982f),
                            rotation = mapViewState.cameraPositionState.rotation,
                            tilt = mapViewState.cameraPositionState.tilt,
                            isAnimating = false
                    )
        }
    }

    // region Interceptor Factories

    companion object {

        /**
         * Returns relative * scaleFactor - relative, that is relative * (scaleFactor - 1), where
         * relative is the camera position minus the world point under the focal point. For
         * example, relative (10, 0) with factor 1.1 gives (1, 0); the caller subtracts this,
         * moving the camera 1 unit toward the focal point.
         */
        private fun scaleOffsetAround(
                mapViewFrameContext: MapViewFrameContext,
                position: Vector2,
                scaleFactor: Float,
                scaleFocalPoint: ScreenPointCoordinate
        ): Vector3 {
            val focalPoint = mapViewFrameContext.convertScreenPointToWorldPoint(scaleFocalPoint)
            val relativePosition = Vector3(position - focalPoint, 0.0f)
            return relativePosition
                    .transformedBy(Matrix4.scale(scaleFactor))
                    .transformedBy(Matrix4.translation(-relativePosition))
        }

        /**
         * Exposes geographicTarget as a plain getter for moveCamera's non-animated path.
         */
        private fun geographicGetter(
            mapViewFrameContext: MapViewFrameContext,
            coordinates: GeographicCoordinate?,
            headingDegrees: Double?,
            span: Double?,
            insets: Double,
            tilt: Double?
        ): CameraPositionGetter = geographicTarget(mapViewFrameContext, coordinates, headingDegrees, span, insets, tilt)

        private fun createTiltEndInterceptor(
            currentDrawnMapViewFrameContext: MapViewFrameContext,
            previousDrawnMapViewFrameContext: MapViewFrameContext
        ): CameraPositionInterceptor? {
            // 1 degree converted to radians, about 0.01745. The comparison is >=, so a release
            // exactly at this speed still flings.
            val goodEnoughRotationThreshold = Math.toRadians(1.0)
            // Tilt speed in radians per second across the last two drawn frames. For example, a
            // tilt going from 0.30 to 0.32 over 20,000,000 ns gives 1.0.
            val rotationVelocity =
                ((currentDrawnMapViewFrameContext.cameraPosition.tilt -
                        previousDrawnMapViewFrameContext.cameraPosition.tilt) /
                        ((currentDrawnMapViewFrameContext.time -
                                previousDrawnMapViewFrameContext.time) / 1E9)
                        ).toFloat()
            return if (abs(rotationVelocity) >= goodEnoughRotationThreshold) {
                // The fling decelerates from the release speed and is held within 0 to 0.7853982.
                val timingParameters = CombinedTimingParameters(
                    initialValue = currentDrawnMapViewFrameContext.cameraPosition.tilt,
                    initialVelocity = rotationVelocity,
                    decelerationRate = 0.995f,
                    threshold = 0.001f,
                    bounds = CombinedTimingParameters.DecelerationBounds(
                        0.0f,
                        0.7853982f
                    )
                )
                // The duration is floored at zero. The clock starts from System.nanoTime(), so the
                // frame times later passed to intercept are expected to use the same nanosecond
                // clock.
                val animationLapse = Animation(
                    startTime = System.nanoTime(),
                    duration = max(timingParameters.duration, 0.0f),
                    timingFunction = Animation.TimingFunction.Linear
                )
                // Overwrites tilt with the decelerating value. isAnimating stays true while this
                // animation runs or while an earlier interceptor reports animating.
                object : CameraPositionInterceptor {
                    override fun intercept(
                        cameraPosition: CameraPosition,
                        time: Long,
                        mapViewContext: MapViewContext
                    ) = cameraPosition.copy(
                        tilt = (timingParameters.valueAtTime(animationLapse.getTime(time))),
                        isAnimating = cameraPosition.isAnimating || animationLapse.isAnimating(time)
                    )
                }
            } else {
                null
            }
        }

        /**
         * Each unit of translation changes tilt by 0.7853982 / (100 * density). At density 2, a
         * translation of 200 changes tilt by the full 0.7853982. Positive translation lowers tilt.
         */
        private fun tiltedCameraPosition(
                mapViewFrameContext: MapViewFrameContext,
                verticalTranslation: Float
        ): CameraPosition =
                mapViewFrameContext.cameraPosition.copy(
                    tilt = mapViewFrameContext.cameraPosition.tilt -
                            (0.7853982f / (100.0f * mapViewFrameContext.mapViewContext.density)) * verticalTranslation
                )

        private fun createScaleEndInterceptor(
                currentDrawnMapViewFrameContext: MapViewFrameContext,
                previousDrawnMapViewFrameContext: MapViewFrameContext
        ): CameraPositionInterceptor? {
            val goodEnoughVelocity = 0.5F
            // Measured in log2 of elevation, so the speed is in doublings per second. For example,
            // elevation going from 1000 to 500 in 0.1 s gives -1 / 0.1 = -10.
            val elevationVelocity =
                    (
                        log2(currentDrawnMapViewFrameContext.cameraPosition.elevation) -
                                log2(previousDrawnMapViewFrameContext.cameraPosition.elevation)
                    ) / ((currentDrawnMapViewFrameContext.time - previousDrawnMapViewFrameContext.time) / 1E9F)
            // A release slower than half a doubling per second does not fling.
            return if (abs(elevationVelocity) > goodEnoughVelocity) {
                // The elevation bounds are moved into log2 space so the deceleration stops inside
                // them.
                val bounds = currentDrawnMapViewFrameContext.mapViewContext.elevationBounds
                val timingParameters = CombinedTimingParameters(
                    initialValue = log2(currentDrawnMapViewFrameContext.cameraPosition.elevation),
                    initialVelocity = elevationVelocity,
                    decelerationRate = 0.99f,
                    threshold = 0.01f,
                    bounds = CombinedTimingParameters.DecelerationBounds(
                        log2(bounds.minimum),
                        log2(bounds.maximum)
                    )
                )
                val animationLapse = Animation(
                    startTime = System.nanoTime(),
                    duration = max(timingParameters.duration, 0.0f),
                    timingFunction = Animation.TimingFunction.Linear
                )
                // Converts the log value back with 2^value. For example, a value of 9 gives an
                // elevation of 512.
                object : CameraPositionInterceptor {
                    override fun intercept(
                        cameraPosition: CameraPosition,
                        time: Long,
                        mapViewContext: MapViewContext
                    ) =
                        cameraPosition.copy(
                            elevation = 2.0.pow(timingParameters.valueAtTime(animationLapse.getTime(time)).toDouble()).toFloat(),
                            isAnimating = cameraPosition.isAnimating || animationLapse.isAnimating(time)
                        )
                }
            } else {
                null
            }
        }

        private fun createPanEndInterceptor(
                panGestureThreshold: Float,
                currentDrawnMapViewFrameContext: MapViewFrameContext,
                previousDrawnMapViewFrameContext: MapViewFrameContext
        ): CameraPositionInterceptor? {
            val goodEnoughVelocity = 0.001
            // Lateral velocity per second. The time difference is converted from nanoseconds by
            // dividing by 1E9.
            val velocity = (currentDrawnMapViewFrameContext.cameraPosition.lateralPosition -
                    previousDrawnMapViewFrameContext.cameraPosition.lateralPosition) /
                    ((currentDrawnMapViewFrameContext.time -
                            previousDrawnMapViewFrameContext.time) / 1E9F)

            // A fling starts only when the velocity vector's length exceeds 0.001.
            return if (velocity.length > goodEnoughVelocity) {
                // Two screen points are placed panGestureThreshold apart, centred horizontally on
                // the screen. The world distance between them becomes the stop threshold. For
                // example, a threshold of 20 puts the points 10 either side of the centre.
                val halfPanGestureThreshold = panGestureThreshold * 0.5f
                val screenCentreX = currentDrawnMapViewFrameContext.mapViewContext.viewSize.x * 0.5f
                val screenCentreY = currentDrawnMapViewFrameContext.mapViewContext.viewSize.y * 0.5f

                val xBasePoint = ScreenPointCoordinate(screenCentreX - halfPanGestureThreshold, screenCentreY)
                val x = currentDrawnMapViewFrameContext.convertScreenPointToWorldPoint(xBasePoint)

                val xOffsetPoint = ScreenPointCoordinate(screenCentreX + halfPanGestureThreshold, screenCentreY)
                val offsetX = currentDrawnMapViewFrameContext.convertScreenPointToWorldPoint(xOffsetPoint)
                val xpThreshold = (offsetX - x).length

                // Each axis decelerates within the horizontal or vertical span of the map's
                // position bounds.
                val positionBounds = currentDrawnMapViewFrameContext.mapViewContext.mapContextImpl.positionBounds
                val xTimingParameters = CombinedTimingParameters(
                    currentDrawnMapViewFrameContext.cameraPosition.x,
                    velocity.x,
                    0.995f,
                    xpThreshold,
                    CombinedTimingParameters.DecelerationBounds(
                        positionBounds.topLeft.x,
                        positionBounds.bottomRight.x
                    )
                )

                // The y axis uses the same threshold, which was measured horizontally.
                val yTimingParameters = CombinedTimingParameters(
                    currentDrawnMapViewFrameContext.cameraPosition.y,
                    velocity.y,
                    0.995f,
                    xpThreshold,
                    CombinedTimingParameters.DecelerationBounds(
                        positionBounds.topLeft.y,
                        positionBounds.bottomRight.y
                    )
                )

                // Runs for the longer of the two axis durations, floored at zero, so both axes can
                // finish.
                val animationLapse = Animation(
                    startTime = System.nanoTime(),
                    duration = max(
                        max(
                            xTimingParameters.duration,
                            yTimingParameters.duration
                        ),
                        0.0f
                    ),
                    timingFunction = Animation.TimingFunction.Linear
                )
                // Adds a displacement instead of setting a position. For example, if x was 100 at
                // release and the timing gives 130, the base x gains 30. This lets the fling
                // combine with whatever base is in place.
                object : CameraPositionInterceptor {
                    override fun intercept(
                        cameraPosition: CameraPosition,
                        time: Long,
                        mapViewContext: MapViewContext
                    ) = cameraPosition.copy(
                        lateralPosition = Vector2(
                            cameraPosition.lateralPosition.x +
                                    (xTimingParameters.valueAtTime(animationLapse.getTime(time))) -
                                    currentDrawnMapViewFrameContext.cameraPosition.x,
                            cameraPosition.lateralPosition.y +
                                    (yTimingParameters.valueAtTime(animationLapse.getTime(time))) -
                                    currentDrawnMapViewFrameContext.cameraPosition.y
                        ),
                        isAnimating = cameraPosition.isAnimating || animationLapse.isAnimating(time)
                    )
                }
            } else {
                null
            }
        }

        private fun createRotationEndInterceptor(
                currentDrawnMapViewFrameContext: MapViewFrameContext,
                previousDrawnMapViewFrameContext: MapViewFrameContext
        ): CameraPositionInterceptor? {
            // 10 degrees converted to radians, about 0.1745. A release must exceed this speed to
            // spin on.
            val goodEnoughRotationThreshold = Math.toRadians(10.0)
            val rotationVelocity =
                ((currentDrawnMapViewFrameContext.cameraPosition.rotation -
                        previousDrawnMapViewFrameContext.cameraPosition.rotation) /
                        ((currentDrawnMapViewFrameContext.time -
                                previousDrawnMapViewFrameContext.time) / 1E9)
                        ).toFloat()
            return if (abs(rotationVelocity) > goodEnoughRotationThreshold) {
                // Decelerates linearly with no bounds, so the heading may go past a full turn. The
                // spin ends once its speed falls below 0.5 degrees per second.
                val timingParameters = LinearDecelerationTimingParameters(
                    position = currentDrawnMapViewFrameContext.cameraPosition.rotation,
                    velocity = rotationVelocity,
                    deceleration = 0.995f,
                    goodEnoughVelocity = Math.toRadians(0.5).toFloat()
                )
                val animationLapse = Animation(
                    startTime = System.nanoTime(),
                    duration = max(timingParameters.duration, 0.0f),
                    timingFunction = Animation.TimingFunction.Linear
                )
                // Overwrites rotation with the decelerating angle.
                object : CameraPositionInterceptor {
                    override fun intercept(
                        cameraPosition: CameraPosition,
                        time: Long,
                        mapViewContext: MapViewContext
                    ) = cameraPosition.copy(
                        rotation = (timingParameters.valueAtTime(animationLapse.getTime(time))),
                        isAnimating = cameraPosition.isAnimating || animationLapse.isAnimating(time)
                    )
                }
            } else {
                null
            }
        }

        private fun createElevationChangeInterceptor(
                mapViewFrameContext: MapViewFrameContext,
                focalPoint: ScreenPointCoordinate,
                delta: Float
        ): CameraPositionInterceptor? {
            // The target is clamped to the allowed elevation range, so a tap at a limit can
            // produce a smaller change or none.
            val boundedTargetElevation = mapViewFrameContext.mapViewContext.clampElevation(
                    mapViewFrameContext.cameraPosition.elevation / delta
            )
            // The world point under the focal point now, minus the world point under it at the
            // target elevation with the same lateral position. Adding this difference keeps the
            // tapped point fixed on screen.
            val lateralOffset = mapViewFrameContext.convertScreenPointToWorldPoint(focalPoint) -
                    focalPoint.getAsWorldPoint(
                            mapViewFrameContext.cameraPosition
                                    .copy(elevation = boundedTargetElevation)
                                    .getCameraPositionProjectionMatrix(mapViewFrameContext.mapViewContext)
                                    .inverse,
                            TerrainManager.terrainPlane,
                            mapViewFrameContext.mapViewContext.viewSize.x,
                            mapViewFrameContext.mapViewContext.viewSize.y
                    )
            val elevationAdjustment = boundedTargetElevation - mapViewFrameContext.cameraPosition.elevation
            // Returns null when the clamped target equals the current elevation, for example when
            // already at a bound.
            return if (abs(elevationAdjustment) > 0.0f) {
                // A fixed 0.25 s linear animation.
                val animationLapse = Animation(
                    startTime = System.nanoTime(),
                    duration = 0.25f,
                    timingFunction = Animation.TimingFunction.Linear
                )
                // Adds the fraction of the offset and elevation change completed so far. For
                // example, an adjustment of -400 at progress 0.5 puts the elevation 200 below the
                // base.
                object : CameraPositionInterceptor {
                    override fun intercept(
                        cameraPosition: CameraPosition,
                        time: Long,
                        mapViewContext: MapViewContext
                    ) = cameraPosition.copy(
                        lateralPosition = cameraPosition.lateralPosition +
                                (lateralOffset * animationLapse.getProgress(time)),
                        elevation = cameraPosition.elevation +
                                (elevationAdjustment * animationLapse.getProgress(time)),
                        isAnimating = cameraPosition.isAnimating || animationLapse.isAnimating(time)
                    )
                }
            } else {
                null
            }
        }

        private fun scaledCameraPosition(
                mapViewFrameContext: MapViewFrameContext,
                scaleFactor: Float,
                scaleFocalPoint: ScreenPointCoordinate
        ): CameraPosition {
            val offset = scaleOffsetAround(
                    mapViewFrameContext,
                    mapViewFrameContext.cameraPosition.lateralPosition,
                    scaleFactor,
                    scaleFocalPoint
            )
            // Dividing by the factor means a factor of 2 halves the elevation, which zooms in.
            val elevation = mapViewFrameContext.cameraPosition.elevation / (scaleFactor)
            val elevationBounds = mapViewFrameContext.mapViewContext.elevationBounds
            // The step is all or nothing: if the elevation leaves the bounds, neither position nor
            // elevation changes. The elevation is not clamped.
            return if (
                    elevation >= elevationBounds.minimum &&
                    elevation <= elevationBounds.maximum
            ) {
                mapViewFrameContext.cameraPosition.copy(
                        lateralPosition = mapViewFrameContext.cameraPosition.lateralPosition - offset,
                        elevation = elevation
                )
            } else {
                mapViewFrameContext.cameraPosition
            }
        }

        private fun rotatedCameraPosition(
                mapViewFrameContext: MapViewFrameContext,
                angleInRadians: Float,
                centreOfRotation: Vector2
        ): CameraPosition {
            // Rotating the offset and then subtracting the original offset places the camera on
            // the rotated offset around the centre. For example, centre (0, 0), position (1, 0)
            // and angle π/2 give a rotated offset of (0, 1). Subtracting (1, 0) gives (-1, 1), so
            // the new position is (0, 1).
            val offset = Vector3(mapViewFrameContext.cameraPosition.lateralPosition - centreOfRotation, 0.0f)
            return mapViewFrameContext.cameraPosition.copy(
                    lateralPosition = mapViewFrameContext.cameraPosition.lateralPosition +
                            offset.transformedBy(
                                    Matrix4.rotation(Vector3(0.0f, 0.0f, 1.0f), angleInRadians))
                                    .transformedBy(
                                            Matrix4.translation(-offset)),
                    rotation = mapViewFrameContext.cameraPosition.rotation + angleInRadians
            )
        }

        private fun pannedCameraPosition(
                mapViewFrameContext: MapViewFrameContext,
                delta: Vector2
        ): CameraPosition =
                mapViewFrameContext.cameraPosition
                        .copy(lateralPosition = mapViewFrameContext.cameraPosition.lateralPosition - delta)

        private fun createAnimatedMoveInterceptor(
            mapViewFrameContext: MapViewFrameContext,
            coordinates: GeographicCoordinate?,
            headingDegrees: Double?,
            span: Double?,
            insets: Double,
            tilt: Double?
        ): CameraPositionInterceptor {
            // A fixed 0.3 s ease-in-out animation.
            val animationLapse = Animation(
                startTime = System.nanoTime(),
                duration = 0.3f,
                timingFunction = Animation.TimingFunction.EaseInOut
            )
            return object : CameraPositionInterceptor {
                override fun intercept(
                    cameraPosition: CameraPosition,
                    time: Long,
                    mapViewContext: MapViewContext
                ): CameraPosition {
                    // The target is rebuilt on every frame from the live view context. Defaults
                    // for null arguments come from the frame context captured when the move was
                    // created.
                    val targetCamera = geographicTarget(
                        mapViewFrameContext = mapViewFrameContext,
                        coordinates = coordinates,
                        headingDegrees = headingDegrees,
                        span = span,
                        insets = insets,
                        tilt = tilt
                    ).calculate(mapViewContext)
                    // The start is fixed at creation. For example, start elevation 1000, target
                    // 500, base 1000 and progress 0.5 give 750.
                    val startCamera = mapViewFrameContext.cameraPosition
                    // Moves each component from the start camera towards the target by the animation's progress
                    return CameraPosition(
                        (targetCamera.lateralPosition - startCamera.lateralPosition) *
                                animationLapse.getProgress(time) + cameraPosition.lateralPosition,
                        animationLapse.getProgress(time) * (targetCamera.elevation - startCamera.elevation) +
                                cameraPosition.elevation,
                        animationLapse.getProgress(time) * (targetCamera.rotation - startCamera.rotation) +
                                cameraPosition.rotation,
                        cameraPosition.tilt +
                                animationLapse.getProgress(time) * (targetCamera.tilt - startCamera.tilt),
                        cameraPosition.isAnimating || animationLapse.isAnimating(time)
                    )
                }
            }
        }

        /**
         * Fills each null argument from the frame context. The heading is converted from degrees
         * to radians as a Float; insets are always taken as given.
         */
        internal fun geographicTarget(
            mapViewFrameContext: MapViewFrameContext,
            coordinates: GeographicCoordinate?,
            headingDegrees: Double?,
            span: Double?,
            insets: Double,
            tilt: Double?
        ) =
            CameraPositionGetter.Geographic(
                coordinates = coordinates ?: mapViewFrameContext.cameraPositionGeographicCoordinate,
                headingDegrees = headingDegrees?.let { Math.toRadians(it).toFloat() } ?: mapViewFrameContext.cameraPosition.rotation,
                span = span ?: mapViewFrameContext.span,
                insets = insets,
                tilt = tilt?.toFloat() ?: mapViewFrameContext.cameraPosition.tilt
            )

        // endregion
    }
}
