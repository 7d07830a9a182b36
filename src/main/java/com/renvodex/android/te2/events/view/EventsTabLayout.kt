/*
 * A TabLayout that keeps its selection indicator transparent until a tab is selected, then paints
 * it with the color from the theme's textColorNav attribute. It rebuilds its tabs either from
 * fixed today and trending labels or from a single event name. The listener that sets the
 * indicator color is added in init and is added again whenever listeners are cleared.
 */
package com.renvodex.android.te2.events.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.renvodex.android.te2.events.R

class EventsTabLayout : TabLayout {

    private var colorNav: Int = 0
    internal var tabIndicatorColor: Int = 0

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Runs from each constructor body, after property initializers, so tabSelectedListener is
     * already set when it is added here.
     */
    internal fun init(context: Context) {
        addOnTabSelectedListener(tabSelectedListener)
        setSelectedTabIndicatorColor(Color.TRANSPARENT)

        val typedValue = TypedValue()
        val theme = context.theme
        theme.resolveAttribute(R.attr.textColorNav, typedValue,true)
        // data is read as a packed color, which holds when the attribute resolves to a color
        // value.
        tabIndicatorColor = typedValue.data
        colorNav = typedValue.data
    }

    internal var tabSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            setSelectedTabIndicatorColor(tabIndicatorColor)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    /**
     * Adding it back keeps the indicator behaviour even after callers clear all listeners.
     */
    override fun clearOnTabSelectedListeners() {
        super.clearOnTabSelectedListeners()
        addOnTabSelectedListener(tabSelectedListener)
    }

    fun setTabTitles(isTrendingAvailable: Boolean, selectedEvent: String?) {
        // Clearing first stops repeated calls from stacking tabs. TabLayout selects the first tab
        // added afterwards, which fires the listener and shows the indicator.
        removeAllTabs()
        val inflater = LayoutInflater.from(context)
        if (selectedEvent == null || selectedEvent.isEmpty()) {
            createEventsTabTextView(inflater).let { expanded ->
                expanded.text = resources.getString(R.string.events_tab_today)
                addTab(newTab().setCustomView(expanded))
            }
            if (isTrendingAvailable) {
                createEventsTabTextView(inflater).let { expanded ->
                    expanded.text = resources.getString(R.string.events_tab_trending)
                    addTab(newTab().setCustomView(expanded))
                }
                // In fixed mode two tabs share the width; a lone today tab uses scrollable mode
                // instead.
                tabMode = TabLayout.MODE_FIXED
            }
            else {
                tabMode = TabLayout.MODE_SCROLLABLE
            }
        }
        else {
            createEventsTabTextView(inflater).let { expanded ->
                expanded.text = selectedEvent
                addTab(newTab().setCustomView(expanded))
            }
            // In this branch tabMode stays whatever an earlier call set.
            tabGravity = TabLayout.GRAVITY_CENTER
        }

    }

    private fun createEventsTabTextView(inflater: LayoutInflater): TextView {
        return inflater.inflate(R.layout.events_tab_text_view, null) as TextView
    }
}
