/*
 * Material tab strip whose tabs are rebuilt from a list of title strings, each shown in an
 * inflated text view. Construction registers an internal listener that turns both selection and
 * reselection into one position callback for a single client listener. When the shiftColorToWhite
 * attribute is set, it can also darken a plain colour background. hide and show toggle visibility
 * and keep isHidden in step.
 */
package io.te2.poi.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.google.android.material.tabs.TabLayout

import io.te2.poi.R

class SubCategoryTabLayout : TabLayout {

    /**
     * Tabs are rebuilt only when the assigned list is non-null and differs by content from the
     * current one; assigning null stores null but leaves the existing tabs in place.
     */
    var titles: List<String>? = null
        set(value) {
            if (value != null && value != field) {
                updateTiles(value)
            }
            field = value
        }

    /**
     * Starts true and is cleared on the first measure pass.
     */
    internal var hideFlag = true

    companion object {
        internal val TAB_ANIM_DURATION = 300L
    }

    /**
     * Starts true regardless of the view's actual visibility and only tracks changes made through
     * hide and show.
     */
    var isHidden = true
        internal set

    constructor (context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super (context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    /**
     * Every constructor calls this after the property initializers have run, so
     * tabSelectedListener already exists when it is registered.
     */
    internal fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        addOnTabSelectedListener(tabSelectedListener)

        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.SubCategoryTabLayout, defStyleAttr, 0)

            val shiftColorToWhite = ta.getBoolean(R.styleable.SubCategoryTabLayout_shiftColorToWhite, false)

            val background = background

            // Only a ColorDrawable background is adjusted; other drawables are left as they are.
            if (shiftColorToWhite && background is ColorDrawable) {
                val backgroundColor = background.color

                val r = Color.red(backgroundColor)
                val g = Color.green(backgroundColor)
                val b = Color.blue(backgroundColor)

                // Each channel is reduced by 10%, clamped at 0
                val redStep = (r * 0.1).toInt()
                val greenStep = (g * 0.1).toInt()
                val blueStep = (b * 0.1).toInt()

                // For example, a red of 255 gives a step of 25 (truncated from 25.5) and becomes
                // 230, while alpha is carried over unchanged.
                var newR = r - redStep
                newR = if (newR < 0) 0 else newR

                var newG = g - greenStep
                newG = if (newG < 0) 0 else newG

                var newB = b - blueStep
                newB = if (newB < 0) 0 else newB

                val newBackgroundColor = Color.argb(Color.alpha(backgroundColor), newR, newG, newB)

                this.background = ColorDrawable(newBackgroundColor)
            }

            ta.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val desiredHeight = View.MeasureSpec.getSize(heightMeasureSpec)

        setMeasuredDimension(desiredWidth, desiredHeight)

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (hideFlag) {
            hideFlag = false
        }
    }

    internal var simpleTabSelectedListener: SimpleTabSelectedListener? = null

    /**
     * Reselecting a tab reports the same callback as selecting it, so the client hears every tap
     * with the tab's position; unselection is ignored.
     */
    internal var tabSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: Tab) {
            if (simpleTabSelectedListener != null) simpleTabSelectedListener!!.onTabSelected(tab.position)
        }

        override fun onTabUnselected(tab: Tab) {
        }

        override fun onTabSelected(tab: Tab) {
            if (simpleTabSelectedListener != null) simpleTabSelectedListener!!.onTabSelected(tab.position)
        }
    }

    interface SimpleTabSelectedListener {
        fun onTabSelected(position: Int)
    }

    fun setSimpleTabSelectedListener(l: SimpleTabSelectedListener) {
        this.simpleTabSelectedListener = l
    }

    /**
     * Clears all tabs first, then adds one tab per title in list order, so tab positions match
     * list indexes.
     */
    private fun updateTiles(titles: List<String>) {
        removeAllTabs()

        val inflater = LayoutInflater.from(context)

        for (title in titles) {
            val tv = createSubCategoryTextView(inflater)
            tv.text = title

            addTab(this.newTab().setCustomView(tv))
        }
    }

    private fun createSubCategoryTextView(inflater: LayoutInflater): TextView {
        // Inflated without a parent; the layout's root must be a TextView or the cast throws.
        return inflater.inflate(R.layout.sub_category_text_view, null) as TextView
    }

    fun hide() {
        isHidden = true
        visibility = View.GONE
    }

    fun show() {
        isHidden = false
        visibility = View.VISIBLE
    }
}
