/*
 * Answers the events module's data requests by forwarding to app-wide objects: POIs from the maps
 * data provider, the venue from VenueModuleInteractor, and the theme-park flag from the base
 * config.
 */
package io.te2.defaults.modules

import com.renvodex.android.te2.events.dataprovider.EventsModuleInteractor
import com.renvodex.te2.core.DataCallback
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.Venue

import io.te2.defaults.BaseApplication

class EventModuleInteractorImpl : EventsModuleInteractor {
  override fun fetchPoiById(id: String, dataCallback: DataCallback<Poi>) = BaseApplication.instance.mapsDataProvider!!.fetchPoiById(id, dataCallback)

  override suspend fun fetchVenueInfo(): Venue? = VenueModuleInteractor.getCurrentVenue()

  override fun checkIsThemePark(): Boolean = BaseApplication.instance.baseModuleConfig!!.themePark

}
