/*
 * Records a venue chosen on the multi-venue home screen by storing its id as the current UI venue
 * and reporting its name to analytics.
 */
package io.te2.defaults.multivenue

import androidx.lifecycle.ViewModel
import com.renvodex.te2.core.model.Module
import io.te2.defaults.BaseApplication
import io.te2.defaults.DefaultsModule

class MultiVenueHomeViewModel : ViewModel() {

    var module: Module? = null

    fun setVenueSelected(venueId: String, venueName: String) {
        DefaultsModule.getInstance().currentUiVenueId  = venueId
        BaseApplication.getInstance().googleAnalytics.venueSelectedFromMultiVenueHome(venueName)
    }


}
