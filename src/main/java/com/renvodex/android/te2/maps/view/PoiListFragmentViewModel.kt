package com.renvodex.android.te2.maps.view

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class PoiListFragmentViewModel(application: Application) : AndroidViewModel(application) {

    private val mapsQuerySearchMutableLiveData = MutableLiveData<String>()
    val mapsQuerySearchLiveData = mapsQuerySearchMutableLiveData as LiveData<String>

    var searchActivated = false // Flag variable to know whether any on-going search is in progress
    var seeResultsOnMap = false // Flag variable to determine whether to show list or map result after clicking search bar
    var isFullyCollapsed = false // Flag variable to know whether or not the bar is collapsed

    fun changeQuery(query: String) {
        // postValue is safe from any thread, but quick repeated calls may deliver only the last
        // query.
        mapsQuerySearchMutableLiveData.postValue(query)
    }
}
