/*
 * Serves the info module by delegating venue lookups to VenueModuleInteractor and reading the push
 * token from Firebase instance ID.
 */
package io.te2.defaults.modules

import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.renvodex.android.te2.infos.dataprovider.InfoModuleInteractor
import com.renvodex.te2.core.model.Venue

class InfoModuleInteractorImpl : InfoModuleInteractor {

  override suspend fun fetchVenueInfo(): Venue? {
    return VenueModuleInteractor.getCurrentVenue()
  }

  override suspend fun fetchVenueInfo(venueId: String): Venue? {
    return VenueModuleInteractor.getVenueById(venueId)
  }

  override fun fetchPushToken(): Task<String> {
    // A failed ID task makes reading result throw, which fails the returned task too; a null
    // result gives a null token.
    val task = FirebaseInstanceId.getInstance().instanceId.continueWith<String> {
      it.result?.token
    }

    return task
  }

}
