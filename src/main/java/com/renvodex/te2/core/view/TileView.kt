/*
 * Inflates a tile layout into itself, caches its child views, and restyles the background, text
 * colors and indicator images between checked and unchecked states. Checking works only while
 * isCheckedEnabled is true, yet every isChecked assignment reapplies the background. showLoading
 * and hideLoading swap visibility between the content and loading containers.
 */
package com.renvodex.te2.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.renvodex.te2.core.R

/**
 * Selectable tile showing a title, content text and an optional loading state
 */
open class TileView : RelativeLayout {

    /**
     * Pushes the text to the view before storing it; with no view, only the field is kept.
     */
    var title: String = ""
        set(value) {
            titleTextView?.text = value
            field = value
        }

    var content: String = ""
        set(value) {
            contentTextView?.text = value
            field = value
        }

    /**
     * While false, isChecked assignments keep the current state and only reapply its background.
     */
    var isCheckedEnabled = false
    var isChecked: Boolean = false
        set(checked) {
            // Example: with checking disabled, setting true leaves isChecked false and keeps the
            // unchecked background.
            if (isCheckedEnabled) {
                // Stored first because the color and background getters below read isChecked.
                field = checked
                titleTextView?.setTextColor(titleTextColor)
                contentTextView?.setTextColor(contentTextColor)
                // INVISIBLE rather than GONE keeps both images' layout space, so the tile doesn't
                // resize when toggled.
                checkedIndicatorImageView?.visibility = if (field) View.VISIBLE else View.INVISIBLE
                contentImage?.visibility = if (field) View.INVISIBLE else View.VISIBLE
            }

            setBackgroundResource(backgroundResource)
        }

    var titleTextView: TextView? = null
    var contentTextView: TextView? = null
    @JvmField
    var checkedIndicatorImageView: ImageView? = null
    private var contentImage: ImageView? = null
    private var contentImageHeight = 0
    var contentContainer: ViewGroup? = null
        private set

    private var tileCornerRadius: Int = 0

    var loadingContainer: ViewGroup? = null
        private set

    /**
     * Every constructor runs init, so each creation path inflates the same layout.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs,
            defStyleAttr, defStyleRes) {
        init()
    }

    private fun init() {
        // Attaches the tile layout as children of this view; the lookups below depend on it.
        View.inflate(context, R.layout.tile_view, this)
        titleTextView = findViewById(R.id.tile_view_title_text_view)
        contentTextView = findViewById(R.id.tile_view_content_text_view)
        checkedIndicatorImageView = findViewById(R.id.title_view_checked_indicator_image_view)
        contentImage = findViewById(R.id.tile_view_content_image)
        contentContainer = findViewById(R.id.tile_view_content_container)
        loadingContainer = findViewById(R.id.tile_view_loading_container)

        // isChecked is still false here, so the unchecked background is applied.
        setBackgroundResource(backgroundResource)

        ViewCompat.setElevation(this, resources.getDimensionPixelSize(R.dimen.tile_view_elevation).toFloat())
        tileCornerRadius = resources.getDimensionPixelSize(R.dimen.tile_view_corner_radius)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Child measured sizes are valid only after super.onMeasure, which is why it comes first.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        contentImageHeight = contentImage?.measuredHeight ?: 0
    }

    /**
     * Recomputed on every read from the current isChecked.
     */
    private val backgroundResource: Int
        get() = if (isChecked) R.drawable.bg_tile_view_checked else R.drawable.bg_tile_view_unchecked

    private val titleTextColor: Int
        get() {
            val textColor = if (isChecked) R.color.tile_view_title_checked_color else R.color.tile_view_title_unchecked_color
            return ContextCompat.getColor(context, textColor)
        }

    private val contentTextColor: Int
        get() {
            val textColor = if (isChecked) R.color.tile_view_content_checked_color else R.color.tile_view_content_unchecked_color
            return ContextCompat.getColor(context, textColor)
        }

    /**
     * Show loading indicator on tile view
     */
    fun showLoading() {
        // GONE drops the content from layout so the loading container can take its place.
        contentContainer?.visibility = View.GONE
        loadingContainer?.visibility = View.VISIBLE
    }

    /**
     * Hide loading indicator on tile view
     */
    fun hideLoading() {
        loadingContainer?.visibility = View.GONE
        contentContainer?.visibility = View.VISIBLE
    }
}
