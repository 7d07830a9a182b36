/*
 * Tab strip of icon-only filter tabs whose selection indicator starts transparent and takes the
 * filter indicator colour once a tab is selected. Its own listener is added at construction and
 * re-added whenever listeners are cleared. That listener also lets a second tap on the selected
 * tab toggle that tab's icon highlight and hide or show the indicator. setUpTabs rebuilds the
 * strip from a list of EventFilter objects, tagging each tab with its filter and adding it
 * unselected with a white, dimmed icon.
 */
package com.renvodex.android.te2.events.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.renvodex.android.te2.events.R;
import com.renvodex.te2.core.model.EventFilter;

import java.util.List;

/**
 * This tab layout displays the event filter tabs.
 */
public class FilterTabLayout extends TabLayout {

    int tabIndicatorColor;
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            setSelectedTabIndicatorColor(tabIndicatorColor);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) { }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // Flips the custom view's own selected state; this needs the tab to have a custom
            // view, which both tab-building methods set.
            boolean isSelected = !tab.getCustomView().isSelected();
            setSelectedTabIndicatorColor(isSelected ? tabIndicatorColor : Color.TRANSPARENT);
            tab.getCustomView().setSelected(isSelected);
        }
    };

    public FilterTabLayout(Context context) {
        super(context);
        init();
    }

    public FilterTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FilterTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init() {
        addOnTabSelectedListener(tabSelectedListener);
        setSelectedTabIndicatorColor(Color.TRANSPARENT);
        tabIndicatorColor = ContextCompat.getColor(getContext(), R.color.event_filter_indicator_color);
    }

    @Override
    public void clearOnTabSelectedListeners() {
        super.clearOnTabSelectedListeners();
        // Re-adding the listener after the clear keeps the indicator colouring and reselect
        // toggling working when outside code clears listeners.
        addOnTabSelectedListener(tabSelectedListener); // don't wipe out our listener
    }

    @Deprecated
    public void setTabIcons(@NonNull @DrawableRes int[] iconResIds) {
        removeAllTabs();
        for (@DrawableRes int iconResId : iconResIds) {
            FilterTabView tabView = new FilterTabView(getContext(), iconResId);
            tabView.setIconColor(getResources().getColor(R.color.colorWhite));
            Tab tab = newTab().setCustomView(tabView);
            addTab(tab, false);
            tabView.setSelected(false);
        }
    }

    public void setUpTabs(@NonNull List<EventFilter> iconResIds) {
        removeAllTabs();
        for (EventFilter filter : iconResIds) {
            FilterTabView tabView = new FilterTabView(getContext(), filter.getFilterDrawable());
            tabView.setIconColor(getResources().getColor(R.color.colorWhite));
            Tab tab = newTab();
            tab.setCustomView(tabView);
            // The tag lets selection handlers read the EventFilter back through tab.getTag().
            tab.setTag(filter);
            addTab(tab, false);
            // Passing false to addTab keeps the tab unselected, and this call dims its icon to
            // match.
            tabView.setSelected(false);
        }
    }
}
