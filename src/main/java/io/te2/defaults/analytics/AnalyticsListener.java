/*
 * Gathers the bottom-navigation item callback and several module listener and analytics interfaces
 * into one type, so a single implementation receives all of their calls. It adds three methods of
 * its own: one for an already processed event, one for an option the user toggled, and one with no
 * arguments.
 */
package io.te2.defaults.analytics;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renvodex.android.te2.infos.InfoModuleListener;
import com.renvodex.android.te2.maps.MapsModuleAnalytics;
import com.renvodex.android.te2.messages.MessagesModuleAnalytics;
import com.renvodex.android.te2.tracker.TrackerEventListener;
import com.renvodex.te2.core.analytics.processor.ProcessedAnalyticsEvent;

import io.te2.defaults.multivenue.MultiVenueHomeAnalyticsListener;
import io.te2.poi.MapsModuleListener;
import io.te2.poi.fragment.PoiListFragment;

import te2.io.commerce.fragment.StoreFragment;

public interface AnalyticsListener extends BottomNavigationView.OnNavigationItemSelectedListener,
        InfoModuleListener, MapsModuleListener, MessagesModuleAnalytics, PoiListFragment.DiningListener,
        TrackerEventListener, MultiVenueHomeAnalyticsListener, StoreFragment.CommerceListener,
        MapsModuleAnalytics {

    /**
     * Send an analytics event with a processed payload
     */
    void onAnalyticsEvent(ProcessedAnalyticsEvent payload);

    /**
     * Send an analytics event for a Switch/Checkbox/Radio-button selected / unselected/selected option
     */
    void userOptionSelected(String option, boolean userSelected, String optionLabel);

    /**
     * Takes no parameters, so the implementer gets only the fact that the call happened.
     */
    void diningPageViewed();
}
