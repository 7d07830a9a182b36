package io.te2.poi

import com.google.android.gms.tasks.Task
import com.renvodex.te2.core.model.Category

/**
 * Provides data to the POI module through the client's [PoiModule.PoiModuleDataBridge].
 */
class PoiDataProvider(val poiModuleConfig: PoiModuleConfig) {

  var poiModuleDataBridge: PoiModule.PoiModuleDataBridge? = null
  var currentVenueId: String = poiModuleConfig.baseModuleConfig.venueId
    private set

  /**
   * Sets the current venue id and stores it in the base module config, if it changed.
   */
  fun setVenueId(venueId: String?) {
    // A null or unchanged id is ignored, so the shared config is only written when the venue
    // really changes.
    if (venueId != null && venueId != currentVenueId) {
      currentVenueId = venueId
      poiModuleConfig.baseModuleConfig.venueId = venueId
    }
  }
  fun fetchPlaceholderDrawable(): Int {
    return R.drawable.ic_flower_placeholder
  }

  fun fetchCategories(): Task<List<Category>> {
    // Throws if no data bridge was set through PoiModule.setDataBridge first.
    return poiModuleDataBridge!!.fetchCategories()
  }
}
