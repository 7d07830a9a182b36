/*
 * Holds the info screens' state: the category list, the selected info link with its fetched
 * details, and flags for page views and loading errors. The category list is loaded from the
 * module's data provider only when first observed. Link selection and the error flag set a value
 * and then post null, so observers see each one as a single event rather than a lasting state.
 */
package com.renvodex.android.te2.infos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renvodex.android.te2.infos.dataprovider.InfoDataProvider
import com.renvodex.te2.core.coroutine.CoroutineViewModel
import com.renvodex.te2.core.model.InfoCategory
import com.renvodex.te2.core.model.InfoLinkData
import com.renvodex.te2.core.model.Link

import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch

class InfoModuleViewModel : CoroutineViewModel() {

    /**
     * Captured at construction and may be null if the module has no instance yet. The categories
     * loader refreshes it before fetching.
     */
    var infoDataProvider: InfoDataProvider? = InfoModule.infoModuleInstance?.infoDataProvider
    val loadingErrorLiveData = MutableLiveData<Boolean>()

    private val _onInfoLinkSelectedLiveData = MutableLiveData<InfoLinkData>()
    val onInfoLinkSelectedLiveData: LiveData<InfoLinkData>
        get() = _onInfoLinkSelectedLiveData

    private val _infoListPageViewedLiveData = MutableLiveData<Boolean>()
    val infoListPageViewedLiveData: LiveData<Boolean>
        get() = _infoListPageViewedLiveData

    private val linkSelectedMutableLiveData = MutableLiveData<Link?>()
    val linkSelectedLiveData: LiveData<Link?>
        get() = linkSelectedMutableLiveData

    val infoCategoriesLiveData: LiveData<List<InfoCategory>> = object : LiveData<List<InfoCategory>>() {
        override fun onActive() {
            super.onActive()
            // load only when nothing is loaded yet, picking up the module's current data provider first
            if (value == null) {
                if (infoDataProvider != InfoModule.infoModuleInstance?.infoDataProvider) {
                    infoDataProvider = InfoModule.infoModuleInstance?.infoDataProvider
                }
                // If the provider is null or returns null, value stays null, so the next
                // activation tries to load again.
                launch {
                    value = infoDataProvider?.fetchCategories()
                }
            }
        }
    }

    /**
     * Publishes the raw selection at once, then fetches its details for linkSelectedLiveData. A
     * null argument skips the fetch but still resets the selection.
     */
    fun onInfoLinkSelected(infoLinkData: InfoLinkData?) {
        launch {
            _onInfoLinkSelectedLiveData.value = infoLinkData
            infoLinkData?.run {
                try {
                    val details = infoDataProvider?.fetchLinkDetails(this)
                    linkSelectedMutableLiveData.postValue(details)
                } catch (e: Exception) {
                    // in error case just post null link data to clear
                    linkSelectedMutableLiveData.postValue(null)
                    // Cancellation is expected when the view model's scope ends, so only other
                    // failures are printed.
                    if (e !is CancellationException) e.printStackTrace()
                }
            }
            // Posting null afterwards makes the selection a one-shot event that a re-subscribing
            // observer does not replay.
            _onInfoLinkSelectedLiveData.postValue(null)
        }
    }

    fun infoListPageViewed() {
        _infoListPageViewedLiveData.postValue(true)
    }

    fun showLoadingError() {
        loadingErrorLiveData.value = true
        // The posted null is delivered after the direct set, so observers get true and then null.
        loadingErrorLiveData.postValue(null)
    }
}
