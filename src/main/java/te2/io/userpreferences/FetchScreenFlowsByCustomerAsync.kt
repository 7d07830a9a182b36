/*
 * Fetches the customer screen flow through the network worker, caches it along with the current
 * fetch time, then signals observers with a one-shot event.
 */
package te2.io.userpreferences

import android.util.Log
import com.renvodex.te2.core.livedata.Event
import te2.io.userpreferences.models.ScreenFlow
import te2.io.userpreferences.service.ScreenFlowsByCustomerWorker

internal suspend fun UserPreferencesRepository.fetchScreenFlowsByCustomerAsync(): ScreenFlow {
    Log.d("UserPreferencesRepo", "fetchScreenFlowsByCustomerAsync")
    // A null result throws here, before the cache or fetch time is touched.
    val networkScreenFlow = ScreenFlowsByCustomerWorker.getScreenFlow(UserPreferencesModule.application) ?: throw Exception("Got nothing from network")
    storeScreenFlowCustomerCache(networkScreenFlow)
    saveFetchTimeScreenFlowCustomer(System.currentTimeMillis())
    notifyDataSetPluginChangedMutableLiveData.postValue(Event(true))
    return networkScreenFlow
}
