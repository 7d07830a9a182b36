/*
 * Holds the Poi shown in the peek view and a visibility flag, both as LiveData. Assigning
 * poiPeekPoi also sets the visibility.
 */
package com.renvodex.android.te2.maps.poi

import android.app.Application
import android.os.Looper

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renvodex.te2.core.model.Poi

class PoiPeekViewModel(application: Application) : AndroidViewModel(application) {

    private val _poiPeekVisibleLiveData = MutableLiveData<Boolean>()
    val poiPeekVisibleLiveData: LiveData<Boolean> = _poiPeekVisibleLiveData

    private val _poiPeekPoiLiveData = MutableLiveData<Poi?>()
    private val poiPeekPoiLiveData: LiveData<Poi?> = _poiPeekPoiLiveData
    var poiPeekPoi: Poi?
        get() = poiPeekPoiLiveData.value
        set(value) {
            // Off the main thread the value is posted, so the getter may still return the previous
            // Poi until the main looper runs the posted update.
            if (Looper.myLooper() == Looper.getMainLooper()) _poiPeekPoiLiveData.value = value
            else _poiPeekPoiLiveData.postValue(value)
            // Visibility is always posted, even on the main thread, so observers may see the new
            // Poi before the visibility change. A null Poi means hidden.
            if (value == null) hidePoiPeek()
            else showPoiPeek()
        }

    fun hidePoiPeek() {
        _poiPeekVisibleLiveData.postValue(false)
    }

    fun showPoiPeek() {
        _poiPeekVisibleLiveData.postValue(true)
    }
}
