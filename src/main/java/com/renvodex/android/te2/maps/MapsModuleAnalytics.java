package com.renvodex.android.te2.maps;

import com.renvodex.te2.core.model.Poi;

/**
 * Interface used to report Analytics events back to the host application
 */
public interface MapsModuleAnalytics {

    /**
     * Reports the Poi Walking Path Event
     */
    void onPoiWalkingPath(Poi poi);
}
