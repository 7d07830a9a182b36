/*
 * Holds the POI module's state behind a factory. create initializes the wait-time resources,
 * builds an instance from a config and stores it as the shared instance that the instance getter
 * returns. Each instance owns a PoiDataProvider for the data bridge and venue id. It also exposes
 * the sign-in state both as a plain flag and as LiveData. setDataBridge must run before the
 * provider fetches categories.
 */
package io.te2.poi

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Task
import com.renvodex.te2.core.model.Category
import io.te2.poi.util.WaitTimeUtils

class PoiModule private constructor(poiModuleConfig: PoiModuleConfig) {
  private val isUserSignedInMutableLiveData = MutableLiveData<Boolean>()
  var isLocationRWTGated = false
  var isAnonymousRWTGated = false
  val isUserSignedInLiveData: LiveData<Boolean>
    get() = isUserSignedInMutableLiveData
  var poiDataProvider: PoiDataProvider
  var isUserSignedIn: Boolean = poiModuleConfig.isUserSignedIn
    set(value) {
      field = value
      // postValue delivers the value on the main thread later, so observers see the change after
      // the field has already been updated.
      isUserSignedInMutableLiveData.postValue(value)
    }

  /**
   * @param poiModuleDataBridge is a bridge for getting data from client.
   */
  fun setDataBridge(poiModuleDataBridge: PoiModuleDataBridge) {
    poiDataProvider.poiModuleDataBridge = poiModuleDataBridge
  }

  fun setVenueId(venueId: String) {
    poiDataProvider.setVenueId(venueId)
  }

  /**
   * Interface that provides data to the new maps module
   */
  interface PoiModuleDataBridge {
    fun fetchCategories(): Task<List<Category>>
  }

  init {
    poiDataProvider = PoiDataProvider(poiModuleConfig)
    // Seeds the LiveData with the sign-in state from the config, since the property initializer
    // does not go through the setter.
    isUserSignedInMutableLiveData.postValue(poiModuleConfig.isUserSignedIn)
  }

  companion object {
    private var sInstance: PoiModule? = null
    @JvmStatic
    fun create(poiModuleConfig: PoiModuleConfig): PoiModule {
      WaitTimeUtils.initializeResources(poiModuleConfig.baseModuleConfig.application.applicationContext)
      val newInstance = PoiModule(poiModuleConfig)
      // Each create call replaces the shared instance, and earlier instances are no longer
      // returned by instance.
      sInstance = newInstance
      return newInstance
    }

    /**
     * Returns the instance made by [create].
     */
    @JvmStatic
    val instance: PoiModule
      get() {
        if (sInstance == null) {
          // Reading instance before create has run throws here.
          throw IllegalStateException("Call create() first")
        }
        return sInstance as PoiModule
      }
  }
}
