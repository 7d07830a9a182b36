/*
 * Draws a zoomable map image with overlays on top of it: point-of-interest markers with optional
 * labels, a dotted walking path, and a marker for the current location. It also turns taps into
 * POI selection. Every map position is a fraction of the source image (0..1). It is multiplied by
 * sWidth/sHeight to get source pixels, then converted to view pixels by the base view. Marker
 * bitmaps must be built by createDrawables before they can be drawn; they are stored in two maps
 * keyed by marker icon id, one at 24 dp and one at 16 dp. Walking-path mode hides all POIs and
 * ignores taps, and the camera position saved by showWalkingPath is restored by hideWalkingPath.
 */
package com.renvodex.android.te2.maps.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.renvodex.android.te2.maps.R
import com.renvodex.android.te2.maps.poi.MapPoiWrapper
import com.renvodex.android.te2.maps.util.ImageSaverUtil
import com.renvodex.android.te2.maps.util.ImageUtils
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.Position
import java.io.IOException
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Extends the tiled image view from the subsampling-scale-image-view library, so panning, zooming,
 * tile loading and source/view coordinate conversion all come from that base class.
 */
class MapView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : SubsamplingScaleImageView(context, attr) {

    /**
     * Called with !! by scaleMap and centerMapToPositionZoom, so it must be set before either
     * runs; only centerMapToPosition checks it for null first.
     */
    private var onMapMovedListener: OnMapMovedListener? = null
    /**
     * Invoked on every scroll event the gesture detector reports, so it fires many times during a
     * single drag.
     */
    var onPanListener: (() -> Unit)? = null
    /**
     * Receives the result of every tap outside walking-path mode, including null when the tap hit
     * no POI.
     */
    internal var onPoiSelectedListener: OnPoiSelectedListener? = null
    /**
     * Applied once through setMinScale when the view is constructed.
     */
    private var mapZoomMin = 0.0f

    // Max zoom will be set to the scale when the map is fit to the screen, multiplied by this factor
    private var maxZoomSuperMax = 3.7f

    // Normalized zoom above which labels are shown
    private var labelFadeZoomMin = 0.3f

    /**
     * Position as fractions of the map size. When it is null, no location marker is drawn and
     * isMapCentered reports true.
     */
    internal var currentPosition: Position? = null
    /**
     * Passed unchanged as the rotation argument to drawLocationMarker on each draw.
     */
    private var currentPositionOrientation = 0.0f

    /**
     * The list used for tap hit-testing. It is replaced by showPois and showHighlightedPois, and
     * onDraw appends each drawn landmark to it.
     */
    private var poiList: MutableList<MapPoiWrapper> = mutableListOf()
    /**
     * Drawn in the DEFAULT state on each frame outside walking-path mode, except entries that are
     * selected or highlighted.
     */
    private var landmarkPoiList: MutableList<MapPoiWrapper> = mutableListOf()
    /**
     * Drawn last among the POIs so it sits above all other markers. It is also skipped in the
     * landmark and highlight passes, so it is never drawn twice.
     */
    internal var selectedPoi: MapPoiWrapper? = null
    private var selectedWalkingPoi: MapPoiWrapper? = null
    /**
     * While this set is non-empty, landmark labels are suppressed and the POIs in it are drawn
     * with the 24 dp bitmaps.
     */
    private var highlightedPois: MutableSet<MapPoiWrapper> = mutableSetOf()
    /**
     * 16 dp marker bitmaps keyed by marker icon id. showPois clears this map, but setLandmarkPoi
     * does not.
     */
    private var defaultPoiBitmapMap: MutableMap<String, Bitmap> = mutableMapOf()
    /**
     * 24 dp marker bitmaps keyed by marker icon id. They are used for highlighted and selected
     * POIs and are never cleared.
     */
    private var highlightedPoiBitmapMap: MutableMap<String, Bitmap> = mutableMapOf()
    /**
     * Its color is kept in step with selectedPoiIconBackgroundColor by that property's setter.
     */
    private var selectedCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Camera snapshot taken by showWalkingPath. If it is still null, hideWalkingPath leaves the
     * camera where it is.
     */
    private var oldCenter: PointF? = null
    private var oldScale = 0.0f
    private var walkingPath: List<Position>? = null

    private var mapImagePreviewUri: String? = null
    private var mapImageUri: String? = null

    /**
     * Rebuilt from scratch on every tap by setupTouchRegions. The values are view-pixel
     * rectangles, so they are valid only for the current scale and pan.
     */
    private var poiTouchRegions: MutableMap<RectF, MapPoiWrapper> = mutableMapOf()

    interface OnPoiSelectedListener {
        fun onPoiSelected(selectedPoi: MapPoiWrapper?)
    }

    interface OnMapMovedListener {
        fun onMapMoved(currentLocationCentered: Boolean, lastZoomScale: Float, lastPosition: PointF?)
    }

    interface OnMapLoadedListener {
        fun onMapReady()
    }

    /**
     * Selects which radii, paints and text margin drawPoi uses for one marker.
     */
    private enum class PoiState {
        HIGHLIGHTED,
        SELECTED,
        STICKER_SELECTED,
        DEFAULT
    }

    /**
     * Receives a single Unit the first time an image finishes loading; see onImageLoaded.
     */
    private val mapReadyMutableLiveData = MutableLiveData<Unit>()
    val mapReadyLiveData: LiveData<Unit> = mapReadyMutableLiveData

    /**
     * Cache of loaded marker images by key. Only successful loads are stored, so a key that fails
     * to load is retried every time it is asked for.
     */
    private val bitmapMap = HashMap<String, Bitmap>()
    /**
     * The setter also copies the color into selectedCirclePaint, which the HIGHLIGHTED background
     * and the SELECTED ring use.
     */
    private var selectedPoiIconBackgroundColor = 0
        @ColorInt get
        @ColorInt set(value) {
            field = value
            selectedCirclePaint.color = value
        }
    private var landmarkPoiIconBackgroundColor = 0
        @ColorInt get
    private lateinit var circlePaint: Paint
    private lateinit var gestureDetector: GestureDetector

    private lateinit var pinPaint: Paint
    private lateinit var selectedPinPaint: Paint
    private lateinit var shadowPaint: Paint
    private lateinit var positionPaint: Paint
    private lateinit var textPaint: Paint
    private lateinit var textBackgroundPaint: Paint
    private lateinit var positionPin: Bitmap
    private lateinit var pathPointPin: Bitmap

    private var defaultCircleRadius = 0
    private var defaultShadowRadius = 0
    private var highlightedCircleRadius = 0
    private var highlightedShadowRadius = 0
    private var selectedCircleRadius = 0
    private var selectedShadowRadius = 0
    private var selectedLabelBackgroundRadiusDp = 0f
    private var selectedLabelBackgroundMarginDp = 0f
    private var selectedTextMargin = 0
    private var defaultTextMargin = 0

    private var initialMapScale = 0.0f
    /**
     * 0 at minScale and 1 at maxScale. For example, with min 0.5 and max 4.5, a scale of 1.3 gives
     * 0.2.
     */
    private val normalizedScale: Float
        get() = getNormalizedScale(scale)

    val isMapReady: Boolean
        get() = isReady

    //The map is centered if the currently shown coordinates are the same as currentPosition, and the scale is center preset.
    //Without a current position the map counts as centered.
    val isMapCentered: Boolean
        get() {
            val currentPosition = this.currentPosition ?: return true

            val currentCenter = center

            // The scale is compared with the centering scale derived from the zoom range, and the
            // center compared exactly with the position in source pixels, so any small drift or an
            // unfinished animation reports the map as not centered.
            return (scale == (maxScale - minScale) * RECENTER_MAP_SCALE + minScale
                    && currentCenter!!.x == currentPosition.x.toFloat() * sWidth
                    && currentCenter.y == currentPosition.y.toFloat() * sHeight)
        }

    /**
     * Reads the styled colors, builds the paints and gesture handling, loads the pin bitmaps and
     * size resources, and finally sets the zoom limits.
     */
    init {
        val a = context.theme.obtainStyledAttributes(attr, R.styleable.MapView, 0, 0)
        try {
            selectedPoiIconBackgroundColor = a.getColor(
                    R.styleable.MapView_selectedPoiIconBackgroundColor,
                    ContextCompat.getColor(context, R.color.colorSecondary))
            landmarkPoiIconBackgroundColor = a.getColor(
                    R.styleable.MapView_landmarkPoiIconBackgroundColor,
                    ContextCompat.getColor(context, R.color.map_view_circle_color))
        } finally {
            a.recycle()
        }

        // Assigning the property to itself runs its custom setter, which copies the color into
        // selectedCirclePaint. The assignment inside the try block above does the same, so this
        // line repeats it with the final value.
        selectedPoiIconBackgroundColor = selectedPoiIconBackgroundColor
        circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        circlePaint.color = landmarkPoiIconBackgroundColor
        // Runs alongside the base view's own touch handling (see onTouchEvent), so taps and
        // scrolls are seen here even while the base view pans.
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                // In walking path mode, taps are ignored
                if (walkingPath != null) {
                    return true
                }
                // A miss returns null, so tapping empty map clears the current selection and
                // reports null to the listener.
                val selectedPoi = getClickedPoi(e.x, e.y)
                setSelectedPoi(selectedPoi)
                if (onPoiSelectedListener != null) {
                    onPoiSelectedListener!!.onPoiSelected(selectedPoi)
                }
                // The tap counts as consumed only when a POI was hit.
                return selectedPoi != null
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
                onPanListener?.invoke()
                return true
            }
        })
        pinPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        pinPaint.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(context, R.color.colorPoi),
                PorterDuff.Mode.SRC_IN)
        selectedPinPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        selectedPinPaint.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(context, R.color.colorSelectedPoi),
                PorterDuff.Mode.SRC_IN)
        shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        shadowPaint.color = ContextCompat.getColor(context, R.color.map_view_circle_shadow)
        positionPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.textTertiary)
            style = Paint.Style.FILL
            // The integer resource is in dp and is converted to pixels here, so the label size
            // follows the screen density.
            textSize = convertDpToPixel(context.resources.getInteger(R.integer.map_view_text_size).toFloat(), context)
        }

        textBackgroundPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.map_view_text_background_color)
            style = Paint.Style.FILL
        }

        positionPin = BitmapFactory.decodeResource(resources, R.drawable.location)
        // Rendered through getBitmap(Int), which draws the drawable onto a new bitmap at its
        // intrinsic size.
        pathPointPin = getBitmap(R.drawable.walking_path_dot)

        // These radii and margins stay in dp units; drawPoi converts them to pixels each time it
        // draws.
        defaultCircleRadius = context.resources.getInteger(R.integer.poi_circle_radius)
        defaultShadowRadius = context.resources.getInteger(R.integer.poi_circle_shadow_radius)
        highlightedCircleRadius = context.resources.getInteger(R.integer.poi_highlighted_circle_radius)
        highlightedShadowRadius = context.resources.getInteger(R.integer.poi_highlighted_circle_shadow_radius)
        selectedCircleRadius = context.resources.getInteger(R.integer.poi_selected_circle_radius)
        selectedShadowRadius = context.resources.getInteger(R.integer.poi_selected_circle_shadow_radius)
        selectedLabelBackgroundRadiusDp = convertDpToPixel(
                context.resources.getInteger(R.integer.poi_selected_label_background_radius_dp).toFloat(),
                context)
        selectedLabelBackgroundMarginDp = convertDpToPixel(
                context.resources.getInteger(R.integer.poi_selected_label_background_margin_dp).toFloat(),
                context)
        selectedTextMargin = context.resources.getInteger(R.integer.poi_selected_text_margin)
        defaultTextMargin = context.resources.getInteger(R.integer.poi_text_margin)

        // Runs last so the zoom limits are set once the view is fully set up.
        updateZoomConfigurations()
    }

    /**
     * Linear position of a scale within [minScale, maxScale]. Values outside that range give
     * results below 0 or above 1.
     */
    private fun getNormalizedScale(scale: Float): Float {
        return (scale - minScale) / (maxScale - minScale)
    }

    /**
     * With center-crop as the minimum scale type, the library will not let the image be zoomed out
     * below the scale that fills the view in both dimensions. The maximum becomes the current
     * maxScale multiplied by maxZoomSuperMax; since this runs only from init, the multiplication
     * happens once.
     */
    private fun updateZoomConfigurations() {
        setMinimumScaleType(SCALE_TYPE_CENTER_CROP)
        setMaxScale(maxScale * maxZoomSuperMax)
        setMinScale(mapZoomMin)
    }

    /**
     * Labels show once the zoom is past 30% of the range. For example, with min 0.5 and max 4.5,
     * the scale must exceed 1.7.
     */
    private fun shouldShowLabel(): Boolean {
        return normalizedScale > labelFadeZoomMin
    }

    /**
     * Overlays are painted in order over the base tiles: landmarks, highlighted POIs, walking path
     * dots, the selected POI, then the location marker. Each later layer is drawn on top of the
     * earlier ones.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // All overlay positions come from source-to-view conversion, which needs the loaded image
        // size, so nothing is drawn before the image is ready.
        if (isMapReady.not()) return
        if (walkingPath == null) {
            for (poiWrapper in landmarkPoiList) {
                if (poiWrapper.poi == null) continue
                if (poiWrapper == selectedPoi || highlightedPois.contains(poiWrapper)) continue
                // Landmark labels appear only when nothing is highlighted, nothing is selected,
                // and the zoom passes the label threshold.
                val showLabels = if (highlightedPois.isEmpty()) selectedPoi == null && shouldShowLabel() else false
                drawPoi(canvas, defaultPoiBitmapMap[poiWrapper.poi.markerIcon!!.id], poiWrapper.poi, PoiState.DEFAULT, showLabels)
                // Appending each drawn landmark once makes poiList non-empty, which getClickedPoi
                // requires, even when only landmarks were set.
                if (poiList == null || !poiList!!.contains(poiWrapper)) {
                    try {
                        poiList!!.add(poiWrapper)
                    } catch (exception: NullPointerException) {
                        Log.e(TAG, "onDraw: ", exception)
                    }
                }
            }

            // Highlighted markers show labels based on zoom alone, whatever the selection.
            for (poiWrapper in highlightedPois) {
                if (poiWrapper.poi == null) continue
                if (poiWrapper == selectedPoi) continue
                drawPoi(canvas, highlightedPoiBitmapMap[poiWrapper.poi.markerIcon!!.id], poiWrapper.poi, PoiState.HIGHLIGHTED, shouldShowLabel())
            }
        }
        var lastDrawnPos: PointF? = null
        // The spacing threshold in pixels. For example, 16 dp at 420 dpi gives 42 px.
        val maxDist = convertDpToPixel(MAX_WALKING_PATH_INDICATOR_DISTANCE, context)
        // The first path point always gets a dot. Each later point gets a dot only if its dot
        // would land more than maxDist pixels from the last dot drawn, so dots thin out when
        // zoomed out and fill in when zoomed in.
        if (walkingPath != null) {
            val firstPosition = if (!walkingPath!!.isEmpty()) walkingPath!![0] else null
            firstPosition?.let {
                drawWalkingPath(canvas, pathPointPin, firstPosition)
                lastDrawnPos = calculateUpperLeftCornerPosition(firstPosition, pathPointPin)

                for (pos in walkingPath!!) {
                    val tmpPos = calculateUpperLeftCornerPosition(pos, pathPointPin)
                    tmpPos?.let {
                        if (lastDrawnPos != null) {
                            if (distance(lastDrawnPos!!, tmpPos).toFloat() > maxDist) {
                                drawWalkingPath(canvas, pathPointPin, pos)
                                lastDrawnPos = tmpPos
                            }
                        }
                    }
                }
            }
        }
        // The selected POI is drawn only if a 24 dp bitmap exists for its marker icon. Its label
        // is always shown.
        if (selectedPoi != null) {
            val highlightedPin = highlightedPoiBitmapMap[selectedPoi!!.poi.markerIcon?.id]
            if (highlightedPin != null) {
                // A POI with a sticker or image uses its own highlightedBitmap in the larger
                // sticker style when one is present; otherwise it falls back to the plain selected
                // style.
                if (selectedPoi!!.poi.sticker != null || selectedPoi!!.poi.image != null) {
                    if (selectedPoi!!.highlightedBitmap != null) {
                        drawPoi(canvas, selectedPoi!!.highlightedBitmap, selectedPoi!!.poi, PoiState.STICKER_SELECTED, true)
                    } else {
                        drawPoi(canvas, highlightedPin, selectedPoi!!.poi, PoiState.SELECTED, true)
                    }
                } else {
                    drawPoi(canvas, highlightedPin, selectedPoi!!.poi, PoiState.SELECTED, true)
                }
            }
        }
        // Drawn last so the location marker is never covered by POIs or path dots.
        if (currentPosition != null) drawLocationMarker(canvas, positionPin, currentPosition, currentPositionOrientation)
    }

    /**
     * The Euclidean distance truncated to an integer. For example, points 3 and 4 px apart on the
     * axes give 5, and 2.9 rounds down to 2.
     */
    private fun distance(pointA: PointF, pointB: PointF): Int {
        return sqrt((pointB.x - pointA.x).pow(2) + (pointB.y - pointA.y).pow(2)).toInt()
    }

    /**
     * Rasterises a drawable resource onto a new ARGB_8888 bitmap at its intrinsic size. The !!
     * throws if the resource cannot be resolved.
     */
    private fun getBitmap(@DrawableRes drawableRes: Int): Bitmap {
        val drawable: Drawable = ContextCompat.getDrawable(context, drawableRes)!!

        val canvas = Canvas()
        val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888)
        canvas.setBitmap(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)

        return bitmap
    }

    /**
     * Returns null whenever the base view cannot convert source coordinates to view coordinates
     * yet.
     */
    private fun translateCoordinates(left: Float, top: Float): PointF? {
        val hwCoord = sourceToViewCoord(left, top)
        return hwCoord
    }

    /**
     * Paints one marker as a shadow circle, a background circle, an optional selection ring, the
     * icon bitmap and an optional label. A POI without a position, or a missing bitmap, draws
     * nothing.
     */
    private fun drawPoi(canvas: Canvas, bitmap: Bitmap?, poi: Poi, poiState: PoiState, showLabels: Boolean) {
        if (poi.position == null || bitmap == null) return

        val circleRadius: Int
        val shadowRadius: Int
        val backgroundPaint: Paint
        val pinPaint: Paint
        val textMargin: Int

        when (poiState) {
            PoiState.HIGHLIGHTED -> {
                circleRadius = highlightedCircleRadius
                shadowRadius = highlightedShadowRadius
                backgroundPaint = this.selectedCirclePaint
                pinPaint = this.selectedPinPaint
                textMargin = selectedTextMargin
            }
            PoiState.SELECTED -> {
                circleRadius = selectedCircleRadius
                shadowRadius = selectedShadowRadius
                backgroundPaint = this.circlePaint
                pinPaint = this.selectedPinPaint
                textMargin = selectedTextMargin
            }
            PoiState.STICKER_SELECTED -> {
                circleRadius = selectedCircleRadius
                shadowRadius = selectedShadowRadius
                backgroundPaint = this.circlePaint
                pinPaint = Paint()
                textMargin = selectedTextMargin
            }
            PoiState.DEFAULT -> {
                circleRadius = defaultCircleRadius
                shadowRadius = defaultShadowRadius
                backgroundPaint = this.circlePaint
                pinPaint = this.pinPaint
                textMargin = defaultTextMargin
            }
        }

        val p = poi.position!!
        // Returns the top-left corner at which the bitmap is centered on the POI position, so
        // pinCenter below ends up back at the position itself.
        val point = calculateUpperLeftCornerPosition(p, bitmap)

        if (point != null) {
            val pinCenter = PointF(
                    point.x + bitmap.width / 2,
                    point.y + bitmap.height / 2)

            // The shadow circle is offset 1 dp downward, so it shows under the lower edge of the
            // background circle.
            canvas.drawCircle(pinCenter.x, pinCenter.y + convertDpToPixel(1F, context), convertDpToPixel(shadowRadius.toFloat(), context), shadowPaint)
            var pinDrawingOffsetCompensationX = 0
            var isSelectedState = false
            // Stickers use a circle 8 dp larger than selectedShadowRadius, with a shadow offset 1
            // dp right and 2 dp down, and their label moves 8 px further right.
            if (poiState == PoiState.STICKER_SELECTED) {
                //Sticker are spaced differently than the rest of the pins
                pinDrawingOffsetCompensationX = 8
                isSelectedState = true
                drawCircle(canvas,
                        pinCenter.x + convertDpToPixel(1F, context),
                        pinCenter.y + convertDpToPixel(2F, context),
                        shadowPaint, selectedShadowRadius + 8)
                drawCircle(canvas, pinCenter.x, pinCenter.y, backgroundPaint, selectedShadowRadius + 8)
            } else {
                drawCircle(canvas, pinCenter.x, pinCenter.y, backgroundPaint, circleRadius)
            }
            var selectedCircleOffset = 0
            // The selected state adds a ring with selectedCirclePaint over the background circle
            // and pushes the label right by that ring's radius value.
            if (poiState == PoiState.SELECTED) {
                drawCircle(canvas, pinCenter.x, pinCenter.y, selectedCirclePaint, highlightedCircleRadius)
                selectedCircleOffset = highlightedCircleRadius
                isSelectedState = true
            }
            // The label's horizontal offset from the pin center. For example, in the default state
            // with a 48 px bitmap this is 24; in the SELECTED state it also adds
            // highlightedCircleRadius.
            val pinXoffset = selectedCircleOffset + bitmap.width / 2

            canvas.drawBitmap(bitmap,
                    point.x,
                    point.y,
                    pinPaint)

            val poiName = poi.name
            // No label is drawn for a POI with no name or an empty name, or when labels are turned
            // off for this state.
            if (poiName == null || poiName.isEmpty() || !showLabels) return

            val name = poi.name
            val textBounds = Rect()
            // Bold text marks the SELECTED and STICKER_SELECTED states; HIGHLIGHTED and DEFAULT
            // use regular weight.
            textPaint.typeface = if (isSelectedState) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            textPaint.getTextBounds(name!!, 0, name.length, textBounds)
            val textPosX = pinCenter.x + selectedLabelBackgroundMarginDp + pinDrawingOffsetCompensationX +
                    convertDpToPixel(textMargin.toFloat(), context) +
                    pinXoffset
            // The text baseline sits half the text height below the pin center, which roughly
            // centers the text vertically on the pin.
            val textPosY = pinCenter.y + textBounds.height() / 2
            if (isSelectedState) {
                // getTextBounds gives bounds relative to the baseline origin. The bounds are moved
                // to the label position and padded by the margin on every side. The shadow copy
                // shifts its top and left edges by 1 dp and its bottom and right edges by 2 dp.
                val textBoundingRect = RectF(textBounds)
                textBoundingRect.top += textPosY - selectedLabelBackgroundMarginDp
                textBoundingRect.bottom += textPosY + selectedLabelBackgroundMarginDp
                textBoundingRect.left += textPosX - selectedLabelBackgroundMarginDp
                textBoundingRect.right += textPosX + selectedLabelBackgroundMarginDp
                val shadowOffset = convertDpToPixel(1F, context)
                val shadowOffset2D = convertDpToPixel(2F, context)
                val shadowTextRect = RectF(textBoundingRect)
                shadowTextRect.run {
                    top += shadowOffset
                    left += shadowOffset
                    bottom += shadowOffset2D
                    right += shadowOffset2D
                }
                canvas.drawRoundRect(shadowTextRect, selectedLabelBackgroundRadiusDp, selectedLabelBackgroundRadiusDp, shadowPaint)
                canvas.drawRoundRect(textBoundingRect, selectedLabelBackgroundRadiusDp, selectedLabelBackgroundRadiusDp, textBackgroundPaint)
            }

            canvas.drawText(name, textPosX, textPosY, textPaint)
        }
    }

    /**
     * The matrix first moves the bitmap to its top-left corner. preRotate then applies the
     * rotation before that move, around the bitmap's own center, so the marker turns in place over
     * the position.
     */
    private fun drawLocationMarker(canvas: Canvas, bitmap: Bitmap, p: Position?, orientationInRadians: Float) {
        if (p == null) return
        val point = calculateUpperLeftCornerPosition(p, bitmap)

        point?.let {
            val matrix = Matrix()
            matrix.postTranslate(point.x, point.y)
            matrix.preRotate(orientationInRadians, (bitmap.width / 2).toFloat(), (bitmap.height / 2).toFloat())
            canvas.drawBitmap(
                    bitmap,
                    matrix,
                    positionPaint)
        }
    }

    /**
     * Draws one path dot centered on the given map position. Nothing is drawn if the coordinate
     * conversion returns null.
     */
    private fun drawWalkingPath(canvas: Canvas, bitmap: Bitmap, p: Position) {
        val point = calculateUpperLeftCornerPosition(p, bitmap)

        point?.let {
            canvas.drawBitmap(
                    bitmap,
                    point.x,
                    point.y,
                    positionPaint)
        }
    }

    /**
     * Converts map fractions to source pixels, then to view pixels, then subtracts half the bitmap
     * size (using integer division). For example, x = 0.25 with sWidth 4000 gives 1000 source px;
     * if that maps to view x 300, a 21 px wide bitmap starts at 290.
     */
    private fun calculateUpperLeftCornerPosition(p: Position, bitmap: Bitmap): PointF? {
        val point = translateCoordinates(p.x.toFloat() * sWidth, p.y.toFloat() * sHeight)

        return point?.run {
            val newPointX = x - bitmap.width / 2
            val newPointY = y - bitmap.height / 2
            PointF(newPointX, newPointY)
        }
    }

    /**
     * The radius argument is in dp and is converted to pixels here.
     */
    private fun drawCircle(canvas: Canvas, newPointX: Float, newPointY: Float, paint: Paint, radius: Int) {
        canvas.drawCircle(newPointX, newPointY, convertDpToPixel(radius.toFloat(), context), paint)
    }

    /**
     * Only the first load posts a value, so loading a new image later through setImage does not
     * signal readiness again. postValue delivers the value to observers on the main thread.
     */
    override fun onImageLoaded() {
        super.onImageLoaded()
        if (mapReadyLiveData.value == null) {
            mapReadyMutableLiveData.postValue(Unit)
        }
    }

    /**
     * Both handlers always receive the event; the base view handles pan and zoom, and the detector
     * handles taps and scroll callbacks. The event counts as consumed if either of them used it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val isEventConsumed = super.onTouchEvent(event)
        val gestureDetectorConsumed = gestureDetector.onTouchEvent(event)
        return isEventConsumed or gestureDetectorConsumed
    }

    /**
     * Reads only the image header (inJustDecodeBounds) to learn the full size, so the base view
     * can show the preview first while it knows the final dimensions. Paths under the asset prefix
     * are read from the app's assets; any other path has the file prefix's length cut off and is
     * read as a file.
     */
    fun setImage(mapImageUri: String, mapImagePreviewUri: String?) {
        this.mapImageUri = mapImageUri
        this.mapImagePreviewUri = mapImagePreviewUri

        val opts = BitmapFactory.Options()
        opts.inJustDecodeBounds = true

        try {
            if (mapImageUri.startsWith(FILE_ANDROID_ASSET_PREFIX)) {
                val strippedUri = mapImageUri.substring(FILE_ANDROID_ASSET_PREFIX.length)
                context.assets.open(strippedUri).use {
                    BitmapFactory.decodeStream(it, null, opts)
                }
            } else {
                val strippedUri = mapImageUri.substring(FILE_PREFIX.length)
                BitmapFactory.decodeFile(strippedUri, opts)
            }
            val width = opts.outWidth
            val height = opts.outHeight
            // A size of zero or less means the header could not be read. In that case, or when
            // there is no preview, the full image is shown alone; an IOException falls back the
            // same way.
            if (width > 0 && height > 0 && mapImagePreviewUri != null) {
                super.setImage(
                        ImageSource.uri(mapImageUri).dimensions(width, height),
                        ImageSource.uri(mapImagePreviewUri))
            } else {
                super.setImage(ImageSource.uri(mapImageUri))
            }
        } catch (e: IOException) {
            super.setImage(ImageSource.uri(mapImageUri))
        }
    }

    /**
     * Replaces the tap list and rebuilds the 16 dp bitmaps for these POIs. If a highlight set
     * exists, it is reapplied: this leaves poiList holding only the highlighted entries and then
     * recenters the map.
     */
    fun showPois(pois: List<MapPoiWrapper>) {
        poiList = ArrayList(pois)
        defaultPoiBitmapMap.clear()
        for (poiWrapper in pois) {
            createDrawables(poiWrapper)
        }
        if (highlightedPois.size > 0) {
            val list = ArrayList<MapPoiWrapper>()
            list.addAll(highlightedPois)
            showHighlightedPois(list)
            recenterMap()
        } else {
            invalidate()
        }
    }

    /**
     * Builds both marker sizes under the marker icon id. It first tries an image stored under that
     * id; if there is none, it uses the wrapper's drawable through getDefaultBitMap. The fallback
     * image is already 16 dp, so its 24 dp version is scaled up from 16 dp. With neither source,
     * nothing is stored and drawPoi skips the marker.
     */
    private fun createDrawables(poiWrapper: MapPoiWrapper) {
        if (poiWrapper.drawable == null) {
            Log.d(TAG, "createDrawables: poi with no drawable = " + poiWrapper.poi.id)
        }
        val marker = poiWrapper.poi.markerIcon
        marker?.let {
            it.id?.let {
                val drawable = it
                val bitmap = getBitmap(drawable)
                if (bitmap != null) {
                    highlightedPoiBitmapMap.put(drawable, Bitmap.createScaledBitmap(
                            bitmap,
                            convertDpToPixel(24F, context).toInt(),
                            convertDpToPixel(24F, context).toInt(),
                            false))
                    defaultPoiBitmapMap.put(drawable, Bitmap.createScaledBitmap(
                            bitmap,
                            convertDpToPixel(16F, context).toInt(),
                            convertDpToPixel(16F, context).toInt(),
                            false))
                } else {
                    if (poiWrapper.drawable != null) {
                        val defaultBitMap = getDefaultBitMap(poiWrapper)
                        highlightedPoiBitmapMap.put(drawable, Bitmap.createScaledBitmap(defaultBitMap,
                                convertDpToPixel(24F, context).toInt(),
                                convertDpToPixel(24F, context).toInt(),
                                false))
                        defaultPoiBitmapMap.put(drawable, Bitmap.createScaledBitmap(defaultBitMap,
                                convertDpToPixel(16F, context).toInt(),
                                convertDpToPixel(16F, context).toInt(),
                                false))
                    }
                }
            }
        }
    }

    /**
     * Looks the key up in the memory cache first, then loads it through ImageSaverUtil. A null key
     * returns null without a lookup.
     */
    private fun getBitmap(key: String?): Bitmap? {
        if (key == null) return null
        var bitmap: Bitmap? = null
        if (bitmapMap.containsKey(key)) {
            bitmap = bitmapMap[key]
        } else {
            bitmap = ImageSaverUtil.loadImageBitmap(context, key)
            bitmap?.let {
                bitmapMap[key] = bitmap
            }
        }
        return bitmap
    }

    /**
     * Prefers an image stored under the drawable pair's key, then converts the pair's Drawable.
     * The result is scaled to 16 dp; if neither source exists, it throws IllegalStateException.
     */
    private fun getDefaultBitMap(poiWrapper: MapPoiWrapper): Bitmap {
        if (poiWrapper.drawable == null) {
            Log.d(TAG, "createDrawables: poi with no drawable = " + poiWrapper.poi.id)
        }

        val drawableKey = poiWrapper.drawable?.first
        val drawable = poiWrapper.drawable?.second

        val defaultBitmap = getBitmap(drawableKey)
        val bitmap =
                if (defaultBitmap != null) {
                    defaultBitmap
                } else {
                    if (drawable != null) {
                        ImageUtils.drawableToBitmap(drawable)
                    } else {
                        null
                    }
                }

        if (bitmap != null) {
            return Bitmap.createScaledBitmap(
                    bitmap,
                    convertDpToPixel(16F, context).toInt(),
                    convertDpToPixel(16F, context).toInt(),
                    false
            )
        } else {
            throw IllegalStateException("key not found and drawable is null")
        }
    }

    /**
     * Replaces both the tap list and the highlight set with these POIs, and builds bitmaps for any
     * marker icon that has no 24 dp bitmap yet. It then centers without animation on the mean
     * position of those that have one. For example, y values of 0.4 and 0.6 center on y 0.52.
     */
    fun showHighlightedPois(pois: List<MapPoiWrapper>) {
        poiList = ArrayList(pois)
        if (highlightedPois != null) {
            highlightedPois.clear()
        }
        if (highlightedPois != null) {
            highlightedPois.addAll(pois)
        }
        var positionCenterX = 0.0
        var positionCenterY = 0.0
        var positionCount = 0
        if (highlightedPois != null) {
            for (poiWrapper in highlightedPois) {
                if (!highlightedPoiBitmapMap.containsKey(poiWrapper.poi.markerIcon?.id)) {
                    createDrawables(poiWrapper)
                }
                val position = poiWrapper.poi.position
                position?.let {
                    positionCount++
                    positionCenterX += it.x
                    positionCenterY += it.y
                }
            }
        }

        // Center on the average position of the highlighted POIs, shifted slightly down
        if (positionCount != 0) {
            centerMapToPosition(Position(positionCenterX / positionCount, (positionCenterY / positionCount) + 0.02), false)
        }

        invalidate()
    }

    /**
     * Asks for scale 0 at the source origin and relies on the base view to apply its own limits to
     * both. If the animation builder is null, the !! throws and the catch applies the same target
     * without animation.
     */
    fun recenterMap() {
        try {
            animateScaleAndCenter(0f, PointF(0f, 0f))!!.run {
                withDuration(DURATION)
                withInterruptible(true)
                start()
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
            setScale(0f, PointF(0f, 0f))
        }

        invalidate()
    }

    /**
     * Does nothing until the map is ready. Without animation, it keeps the current center. The
     * moved listener must be set, because it is called with !!.
     */
    fun scaleMap(shouldAnimate: Boolean, mapScale: Float) {
        Log.d(TAG, "scaleMap: mapScale = " + mapScale + ", getScale() = " + scale)
        if (isMapReady) {
            run {
                if (shouldAnimate) {
                    try {
                        animateScale(mapScale)!!.run {
                            withDuration(DURATION)
                            withInterruptible(true)
                            start()
                        }
                    } catch (e: NullPointerException) {
                        Log.e(TAG, "scaleMap: ", e)
                    }
                } else {
                    center?.let { setScaleAndCenter(mapScale, it) }
                }
            }
            onMapMovedListener!!.onMapMoved(true, mapScale, center)
        }
    }

    /**
     * Same flow as centerMapToPosition, but it takes an explicit scale and the moved listener is
     * called with !!, so the listener is required here.
     */
    private fun centerMapToPositionZoom(position: Position, shouldAnimate: Boolean, mapScale: Float) {
        // The position is used directly as source pixels here, not as a fraction of the map like
        // in centerMapToPosition.
        val originX = position.x.toFloat()
        val originY = position.y.toFloat()

        val center = PointF(originX, originY)

        Log.d(TAG, "centerMapToPositionZoom: mapScale = " + mapScale + ", getScale() = " + scale)
        if (shouldAnimate) {
            try {
                animateScaleAndCenter(mapScale, center)!!.run {
                    withDuration(DURATION)
                    withInterruptible(true)
                    start()
                }
            } catch (e: NullPointerException) {
                try {
                    setScale(mapScale, center)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
        } else {
            setScaleAndCenter(mapScale, center)
        }
        onMapMovedListener!!.onMapMoved(true, mapScale, center)
    }

    /**
     * The centering scale is 15% of the way from minScale to maxScale. For example, with min 0.5
     * and max 4.5 it is 1.1. This is the same value isMapCentered compares against.
     */
    fun centerMapToPosition(position: Position, shouldAnimate: Boolean) {
        val top = position.x.toFloat() * sWidth
        val left = position.y.toFloat() * sHeight
        val mapScale = (maxScale - minScale) * RECENTER_MAP_SCALE + minScale

        val center = PointF(top, left)

        Log.d(TAG, "centerMapToPosition: mapScale = " + mapScale + ", getScale() = " + scale)
        if (shouldAnimate) {
            try {
                animateScaleAndCenter(mapScale, center)!!.run {
                    withDuration(DURATION)
                    withInterruptible(true)
                    start()
                }
            } catch (e: NullPointerException) {
                try {
                    setScale(mapScale, center)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
        } else {
            setScaleAndCenter(mapScale, center)
        }
        if (onMapMovedListener != null) {
            onMapMovedListener!!.onMapMoved(true, mapScale, center)
        }
    }

    /**
     * Centers on the current location with the default centering scale, and does nothing when
     * there is no location.
     */
    fun centerMapToCurrentPositionFab(shouldAnimate: Boolean) {
        if (currentPosition != null) {
            centerMapToPosition(currentPosition!!, shouldAnimate)
        }
    }

    /**
     * With a location but no saved zoom for the venue, it centers on the location. With saved
     * data, it restores that venue's saved center and zoom, and lastPosition must then be
     * non-null. Without a location or saved data, it fits the map to the view. If the venue has no
     * saved entry, nothing moves.
     */
    fun centerMapToCurrentPosition(shouldAnimate: Boolean, lastPosition: Map<String, PointF>?, lastVenueZoom: Map<String, Float>?, currentVenue: String?) {
        if (currentPosition != null) {
            if (lastVenueZoom == null || lastVenueZoom.isEmpty() || currentVenue == null || currentVenue.isEmpty()) {
                centerMapToPosition(currentPosition!!, shouldAnimate)
            } else {
                for ((key, value) in lastPosition!!) {
                    if (key == currentVenue) {
                        val point = Position()
                        point.setX(value.x.toDouble())
                        point.setY(value.y.toDouble())
                        centerMapToPositionZoom(point, shouldAnimate, lastVenueZoom[key]!!)
                        break
                    }
                }
            }
        } else if (lastVenueZoom == null || lastVenueZoom.isEmpty() || lastPosition == null || lastPosition.isEmpty() || currentVenue == null || currentVenue.isEmpty()) {
            // The fit scale is the larger of the two ratios, so the map fills the view. For
            // example, a 1080×1920 view and a 4000×3000 map give 0.27 and 0.64, so 0.64 is used.
            val heightScale = height / sHeight.toFloat()
            val widthScale = width / sWidth.toFloat()
            val scale = max(widthScale, heightScale)
            scaleMap(shouldAnimate, scale)
        } else {
            for ((key, value) in lastPosition) {
                if (key == currentVenue) {
                    val point = Position()
                    point.setX(value.x.toDouble())
                    point.setY(value.y.toDouble())
                    centerMapToPositionZoom(point, shouldAnimate, lastVenueZoom[key]!!)
                    break
                }
            }
        }
    }

    /**
     * Changes only what is drawn; the camera does not follow the new position.
     */
    fun setCurrentPosition(currentPosition: Position?) {
        this.currentPosition = currentPosition
        invalidate()
    }

    fun setCurrentPositionOrientation(orientationInRadians: Float) {
        currentPositionOrientation = orientationInRadians
        invalidate()
    }

    /**
     * Saves the camera, then zooms to the bounding box of the path plus the current location.
     * Without a location, the bounds start inverted (min 1, max 0) so the first path point sets
     * them. The scale is minScale / (extent + padding); for example, an extent of 0.35 gives twice
     * minScale.
     */
    fun showWalkingPath(path: List<Position>) {
        walkingPath = path
        oldCenter = center
        oldScale = scale
        invalidate()
        var minX = if (currentPosition == null) 1.0 else currentPosition!!.x
        var minY = if (currentPosition == null) 1.0 else currentPosition!!.y
        var maxX = if (currentPosition == null) 0.0 else currentPosition!!.x
        var maxY = if (currentPosition == null) 0.0 else currentPosition!!.y
        for (position in path) {
            if (position.x < minX) {
                minX = position.x
            }
            if (position.x > maxX) {
                maxX = position.x
            }
            if (position.y < minY) {
                minY = position.y
            }
            if (position.y > maxY) {
                maxY = position.y
            }
        }
        val dif = max(maxX - minX, maxY - minY)
        val newScale = minScale / (dif + WALKING_PATH_PADDING)
        val cX = ((minX + maxX) / 2.0).toFloat()
        val cY = ((minY + maxY) / 2.0).toFloat()

        val point = PointF(cX * sWidth, cY * sHeight)

        try {
            animateScaleAndCenter(newScale.toFloat(), point)!!.run {
                withDuration(DURATION)
                withInterruptible(true)
                start()
            }
        } catch (e: NullPointerException) {
            setScale(newScale.toFloat(), point)
        }
    }

    /**
     * Leaves walking-path mode and animates back to the camera saved by showWalkingPath, if there
     * is one.
     */
    fun hideWalkingPath() {
        walkingPath = null
        invalidate()
        if (oldCenter != null) {
            try {
                animateScaleAndCenter(oldScale, oldCenter!!)!!.run {
                    withDuration(DURATION)
                    withInterruptible(true)
                    start()
                }
            } catch (e: NullPointerException) {
                setScale(oldScale, oldCenter!!)
            }
        }
    }

    /**
     * The given POIs are listed before the landmarks. Each region extends one bitmap width and
     * height on every side of the marker center, so it is twice the bitmap size. POIs with no
     * position or no bitmap get no region. Identical rectangles overwrite each other, so the later
     * POI keeps the region.
     */
    private fun setupTouchRegions(pois: List<MapPoiWrapper>) {
        poiTouchRegions = mutableMapOf()

        val allPois = mutableListOf<MapPoiWrapper>()
        allPois.addAll(pois)
        allPois.addAll(landmarkPoiList)

        for (poiWrapper in allPois) {
            if (poiWrapper.poi.position == null) continue

            val bitmap = if (poiWrapper === selectedPoi || highlightedPois.contains(poiWrapper)) {
                highlightedPoiBitmapMap[poiWrapper.poi.markerIcon!!.id]
            } else {
                defaultPoiBitmapMap[poiWrapper.poi.markerIcon!!.id]
            }

            val viewCoord = translateCoordinates(
                    poiWrapper.poi.position?.let { (it.x * sWidth).toFloat() } ?: continue,
                    poiWrapper.poi.position?.let { (it.y * sHeight).toFloat() } ?: continue
            )

            val left = (viewCoord?.x ?: continue) - (bitmap?.width ?: continue)
            val top = (viewCoord.y) - (bitmap.height)

            val right = (viewCoord.x) + (bitmap.width)
            val bottom = (viewCoord.y) + (bitmap.height)

            val region = RectF(left, top, right, bottom)
            poiTouchRegions[region] = poiWrapper
        }
    }

    /**
     * Returns the first region containing the tap, in insertion order, so given POIs win over
     * landmarks where regions overlap. Taps never hit anything in walking-path mode or while
     * poiList is empty.
     */
    private fun getClickedPoi(clickX: Float, clickY: Float): MapPoiWrapper? {
        if (walkingPath == null && poiList.size > 0) {
            setupTouchRegions(poiList)
            for (location in poiTouchRegions.keys) {
                if (location.contains(clickX, clickY)) {
                    return poiTouchRegions[location]
                }
            }
        }
        return null
    }

    fun setOnPoiSelectedListener(listener: OnPoiSelectedListener) {
        onPoiSelectedListener = listener
    }

    fun setOnMapMovedListener(onMapMovedListener: OnMapMovedListener) {
        this.onMapMovedListener = onMapMovedListener
    }

    /**
     * Builds the marker bitmaps but does not redraw, so the landmarks appear on the next draw.
     */
    fun setLandmarkPoi(landmarkPoi: List<MapPoiWrapper>) {
        landmarkPoiList = ArrayList(landmarkPoi)
        for (poiWrapper in landmarkPoi) {
            createDrawables(poiWrapper)
        }
    }

    /**
     * Searches only the highlighted POIs. An id with no match leaves the selection unchanged, and
     * the selection listener is not notified either way.
     */
    fun setSelectedPoiById(selectedPoiId: String?) {
        highlightedPois?.let {
            val newSelectedPoi = it.find { poiState -> poiState.poi.id == selectedPoiId }
            if (newSelectedPoi != null) {
                setSelectedPoi(newSelectedPoi)
            }
        }
    }

    /**
     * Passing null clears the selection. The listener is not notified here; only taps notify it.
     */
    fun setSelectedPoi(poi: MapPoiWrapper?) {
        selectedPoi = poi
        if (poi != null && highlightedPoiBitmapMap[poi.poi.id] == null) {
            createDrawables(poi)
        }
        invalidate()
    }

    /**
     * The !! throws on a null scale, so callers must pass a value.
     */
    private fun setScale(scale: Float?, center: PointF) {
        setScaleAndCenter(scale!!, center)
    }

    companion object {

        private const val TAG = "MapView"
        /**
         * Duration in milliseconds used by every camera animation in this class.
         */
        const val DURATION = 1000L
        private const val FILE_PREFIX = "file://"
        /**
         * Checked before the plain file prefix in setImage, because asset paths also begin with
         * it.
         */
        private const val FILE_ANDROID_ASSET_PREFIX = "file:///android_asset/"

        // Minimum distance (in dp) between two drawn walking path dots
        const val MAX_WALKING_PATH_INDICATOR_DISTANCE = 16f

        // Padding added to the walking path extent when zooming to show the whole path
        const val WALKING_PATH_PADDING = 0.15f
        /**
         * Fraction of the zoom range used as the centering scale.
         */
        const val RECENTER_MAP_SCALE = 0.15f
        const val DEFAULT_MAP_SCALE = 0.0f

        /**
         * Multiplies by densityDpi / 160. For example, 16 dp at 480 dpi gives 48 px.
         */
        private fun convertDpToPixel(dp: Float, context: Context): Float {
            val resources = context.resources
            val metrics = resources.displayMetrics
            return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
        }
    }
}
