/*
 * Shows one tab per category, using each category's icon image as the tab's picture. Setting
 * `categories` turns every category that has an icon id into a URL and drawable pair. It then
 * rebuilds all tabs, loading each image with Glide into a `CategoryTabView`. The selection
 * indicator stays transparent until a tab is first selected, and then takes the colour from the
 * `tab_indicator_color` resource.
 */
package com.renvodex.android.te2.maps.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.core.content.ContextCompat
import androidx.core.util.Pair

import com.google.android.material.tabs.TabLayout
import com.renvodex.android.te2.maps.R
import com.renvodex.android.te2.maps.util.ImageUtils
import com.renvodex.te2.core.glide.GlideApp
import com.renvodex.te2.core.model.Category

class CategoryTabLayout : TabLayout {

    var categories: List<Category?>? = null
        set(categories) {
            if (categories != null) {
                val cats = categories.filterNotNull()
                val drawables = cats.mapNotNull {
                    val icon = it.icon
                    val id = icon?.id
                    if (icon != null && id != null) {
                        ImageUtils.loadDrawable(context, id!!)
                    } else {
                        null
                    }
                }
                setTabIcons(drawables)
            }
            field = categories
        }
    internal var tabIndicatorColor = 0

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Every constructor calls this.
     */
    internal fun init() {
        addOnTabSelectedListener(tabSelectedListener)
        // The indicator starts hidden, so no tab looks selected before the user picks one.
        setSelectedTabIndicatorColor(Color.TRANSPARENT)
        tabIndicatorColor = ContextCompat.getColor(getContext(), R.color.tab_indicator_color)
    }

    /**
     * Callers that clear all listeners would otherwise lose the internal one that shows the
     * indicator colour.
     */
    override fun clearOnTabSelectedListeners() {
        super.clearOnTabSelectedListeners()
        addOnTabSelectedListener(tabSelectedListener)
    }

    internal var tabSelectedListener: OnTabSelectedListener = object : OnTabSelectedListener {
        override fun onTabSelected(tab: Tab) {
            // The colour is only applied on selection and is never reset, so it stays visible
            // after the first pick.
            setSelectedTabIndicatorColor(tabIndicatorColor)
        }

        override fun onTabUnselected(tab: Tab) {}
        override fun onTabReselected(tab: Tab) {}
    }

    private fun setTabIcons(icons: List<Pair<String?, Drawable?>>) {
        // Each call replaces every existing tab, so tab positions always follow the latest list.
        removeAllTabs()
        for (drawablePair in icons) {
            val tabView = CategoryTabView(getContext())
            // The pair's drawable acts as both placeholder and error image while the first element
            // is loaded as the image source.
            GlideApp.with(getContext()).load(drawablePair.first).placeholder(drawablePair.second).error(drawablePair.second).into(tabView)
            // Passing false adds the tab without selecting it, so the selection listener does not
            // fire.
            addTab(newTab().setCustomView(tabView), false)
            tabView.setSelected(false)
        }
    }
}
