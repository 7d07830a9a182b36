/*
 * Custom view that inflates a tag layout with an icon, a label and a value, fills them from XML
 * attributes and offers setters for code.
 */
package com.renvodex.te2.core

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

class CustomTagView2 : FrameLayout {

    private lateinit var ivIcon: ImageView
    private lateinit var tvLabel: TextView
    private lateinit var tvValue: TextView

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    /**
     * Reads the CustomTag attributes, inflates the layout named by layoutResId (falling back to
     * view_custom_tag_2) attached to this view, and binds the three children. The finds must come
     * before any setter call because the fields are lateinit.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val array = context.theme.obtainStyledAttributes(
                attrs, R.styleable.CustomTag, 0, 0)

        val layoutId = array.getResourceId(R.styleable.CustomTag_layoutResId, R.layout.view_custom_tag_2)
        val rootView = LayoutInflater.from(context).inflate(layoutId, this, true)

        ivIcon = rootView.findViewById(R.id.tag_icon_iv)
        tvLabel = rootView.findViewById(R.id.tag_label_tv)
        tvValue = rootView.findViewById(R.id.tag_value_tv)

        array.getDrawable(R.styleable.CustomTag_iconSrc)?.let {
            setIconImageDrawable(it)
        }

        // Missing or empty label and value attributes are skipped, so the layout's own text stays
        // in place.
        array.getString(R.styleable.CustomTag_labelText)?.let {
            if (it.isNotEmpty()) {
                setLabel(it)
            }
        }

        array.getString(R.styleable.CustomTag_valueText)?.let {
            if (it.isNotEmpty()) {
                setValue(it)
            }
        }

        // Recycled only after every attribute has been read, since the array must not be used
        // after recycle.
        array.recycle()
    }

    fun setLabel(label: String) {
        tvLabel.text = label
    }

    fun setValue(value: String) {
        tvValue.text = value
    }

    fun setIconImageDrawable(drawable: Drawable) {
        ivIcon.setImageDrawable(drawable)
    }

    fun setIconImageResource(@DrawableRes resId: Int) {
        ivIcon.setImageResource(resId)
    }

    /**
     * Exposes the icon view for callers that need more than the two image setters.
     */
    fun getIconImageView(): ImageView {
        return ivIcon
    }

}
