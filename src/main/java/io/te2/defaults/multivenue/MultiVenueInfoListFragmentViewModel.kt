/*
 * Exposes a list of Module items, loaded through MultiVenueDataInteractor.getBrandInfoList, to
 * observers via one shared LiveData that the callback fills asynchronously.
 */
package io.te2.defaults.multivenue

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvodex.te2.core.DataCallback
import com.renvodex.te2.core.model.Module

class MultiVenueInfoListFragmentViewModel(application: Application) : AndroidViewModel(application) {
    private val brandInfoListItemsLiveData = MutableLiveData<List<Module>>()

    /**
     * Each call starts a new load but returns the same LiveData, so observers see every result
     * posted.
     */
    fun getBrandInfoListItemsLiveData(): LiveData<List<Module>> {
        MultiVenueDataInteractor.getBrandInfoList(getApplication(), object : DataCallback<List<Module>> {
            override fun onData(brandInfos: List<Module>) {
                brandInfoListItemsLiveData.postValue(brandInfos)
            }

            override fun onError(throwable: Throwable) {
                // Errors post null, so observers must handle a null list.
                brandInfoListItemsLiveData.postValue(null)
            }
        })
        return brandInfoListItemsLiveData
    }
}
