/*
 * Singleton that loads fast track entitlements and user tags over the network and keeps a
 * per-venue cache as a fallback. Each fetch runs on the IO dispatcher and creates the cache if
 * onVenueChanged has not yet done so. A successful non-null body is stored in the cache, and a
 * failed call returns the cached copy instead. refreshFastTrackPasses performs a fetch and then
 * signals observers through a LiveData event.
 */
package io.te2.qsmart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renvodex.te2.core.auth.AuthTokenServiceInterceptor
import com.renvodex.te2.core.livedata.Event

import io.te2.qsmart.model.EntitlementsList
import io.te2.qsmart.model.UserTagsResponse
import io.te2.qsmart.remote.UserTagsRetrofitClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object FastTrackRepository {

  /**
   * Built on first use. It stays null when the module config is absent, and in that case
   * getUserTags skips the network and reads the cache.
   */
  private val clientUserTags by lazy {
    QSmartModule.moduleConfig?.let {
      UserTagsRetrofitClient(
        it.baseModuleConfig.baseUrl,
        AuthTokenServiceInterceptor(it.baseModuleConfig.username, it.baseModuleConfig.password)
      )
    }
  }
  private lateinit var fastTrackCache: FastTrackCache
  /**
   * Built when the object is first accessed, with an empty base URL if the module config is
   * missing; as a public var it can be reassigned.
   */
  var client : EntitlementsClient =
    EntitlementsClient(
      QSmartModule.moduleConfig?.entitlementsBaseUrl ?: "",
      QSmartModule.authManager
    )
  var isBrandLevelPlugin: Boolean = true

  private val refreshFastTrackPluginViewMutableLiveData = MutableLiveData<Event<Unit>>()
  val refreshFastTrackPluginViewLiveData: LiveData<Event<Unit>> = refreshFastTrackPluginViewMutableLiveData

  /**
   * Call this method on location change
   */
  fun onVenueChanged() {
    initCache()
  }

  /**
   * The cache is keyed by the current venue id, so after a venue change, reads and writes go to
   * that venue's data.
   */
  private fun initCache() {
    fastTrackCache = FastTrackCache(QSmartModule.application, QSmartModule.venueId)
  }

  /**
   * Responsible for running the network call to get entitlements for the venue.
   * Falls back to the cached entitlements when the call is not successful.
   */
  suspend fun getEntitlementsForAccount(): EntitlementsList? {
    return withContext(Dispatchers.IO){
      val response = client.getEntitlementsForAccount(QSmartModule.venueId)
      if (!this@FastTrackRepository::fastTrackCache.isInitialized) {
        initCache()
      }
      if (response.isSuccessful) {
        val entitlements = response.body()
        if (entitlements != null) {
          fastTrackCache.storeData(entitlements)
        }
        // A successful response with a null body returns null and leaves the cache unchanged.
        response.body()
      } else {
        fastTrackCache.getData()
      }
    }
  }

  /**
   * Get entitlements and update live data so that observers refresh their view
   */
  suspend fun refreshFastTrackPasses() {
    getEntitlementsForAccount()
    // postValue delivers the event on the main thread, so it can be called from this coroutine.
    // The fetched list is discarded here apart from being cached.
    refreshFastTrackPluginViewMutableLiveData.postValue(Event(Unit))
  }

  suspend fun getUserTags(userID: String?): UserTagsResponse? {
    return withContext(Dispatchers.IO) {
      // A null user id returns null without reading or creating the cache.
      if (userID == null) null
      else {
        if (!this@FastTrackRepository::fastTrackCache.isInitialized) {
          initCache()
        }
        val response = clientUserTags?.getUserTags(userID)
        return@withContext if (response != null && response.isSuccessful) {
          response.body()?.let {
            fastTrackCache.storeUserTagsData(it)
          }
          response.body()
        } else fastTrackCache.getUserTagsData()
      }
    }
  }

}
