/*
 * Holds the category and point-of-interest state behind a map bottom sheet and publishes the POIs
 * to show through filteredPoiList. Setting categories flattens every category's POIs into allPois,
 * selects the first category and republishes. Category and subcategory selection then narrow the
 * list to one category's POIs, while a text query searches allPois instead. Every update is posted
 * from a coroutine on Dispatchers.Default whose job onCleared cancels.
 */
package com.renvodex.android.te2.maps.mapx

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvodex.te2.core.model.Category
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.hasWaitTime
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MapXBottomSheetViewModel : ViewModel(), CoroutineScope {

    companion object {
        const val TAG = "MapXBottomSheetViewMode"
    }

    /**
     * Combining job with Main makes launches default to the main thread and lets a single
     * job.cancel stop all pending updates.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private val job: CompletableJob = Job()

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    var categories: List<Category?>? = null
        set(value) {
            field = value
            // Null categories and null POI lists are skipped, so categories holding 2 and 3 POIs
            // give an allPois of 5.
            allPois = (value?.mapNotNull { it?.pois } ?: emptyList()).flatten()
            // Each new list selects its first category, matching both positions reset to 0.
            selectedCategory = value?.getOrNull(0)
            categoryFilter = selectedCategory
            selectedCategoryPosition = 0
            selectedSubCategoryPosition = 0
            updateFilteredPois()
        }

    private var allPois = listOf<Poi>()
    private val _filteredPoiList = MutableLiveData<List<Poi>>()
    val filteredPoiList: LiveData<List<Poi>> = _filteredPoiList
    private var categoryFilter: Category? = null
    var selectedCategory: Category? = null
        private set

    var selectedCategoryPosition: Int = 0
    var selectedSubCategoryPosition: Int = 0
    var bottomSheetState: Int? = null

    fun onCategorySelected(position: Int) {
        selectedCategoryPosition = position
        // Position must be within categories; a null list leaves selectedCategory null, so the
        // full allPois is shown.
        selectedCategory = categories?.get(position)
        categoryFilter = selectedCategory
        updateFilteredPois()
    }

    fun onSubCategorySelected(position: Int) {
        selectedSubCategoryPosition = position
        // Position 0 stands for the parent category itself, so position 2 maps to children[1].
        categoryFilter = when (position) {
            0 -> selectedCategory
            else -> selectedCategory?.children?.get(position - 1)
        }
        updateFilteredPois()
    }

    private fun updateFilteredPois() {
        launch(Dispatchers.Default) {
            // categoryFilter is read when the coroutine runs, and postValue hands the result to
            // the main thread; a null filter or null pois shows all POIs.
            _filteredPoiList.postValue(categoryFilter?.pois ?: allPois)
        }
    }

    fun getCategoryPositionById(id: String): Int? {
        val categoryList = categories ?: return null
        // Matching is a case-insensitive substring test on id, so "food" finds "Food-Court";
        // indexOf returns the first equal element.
        val categoriesFound = categoryList.filter { it?.id?.contains(id, true) ?: false }
        return if (categoriesFound.isNotEmpty()) {
            val category = categoriesFound[0]
            categoryList.indexOf(category)
        } else {
            null
        }
    }

    fun updateFilteredPoisByQuery(query: String) {
        launch(Dispatchers.Default) {
            try {
                val filteredPois = mutableListOf<Poi>()
                if (query.isNotEmpty()) {
                    // Splitting on single spaces means a double space yields an empty part, which
                    // trims to "" and matches every name.
                    val queryParts = query.split(" ")
                    allPois.forEach { poi ->
                        // Every query word must appear in the name or description; otherwise fall back to the detail search terms
                        var shouldAddPoi = queryParts.all {
                            val normalizedQueryPart = it.lowercase(Locale.getDefault()).trim { c -> c <= ' ' }
                            poi.name?.lowercase(Locale.getDefault())?.contains(normalizedQueryPart) ?: false ||
                                    poi.description?.lowercase(Locale.getDefault())?.contains(normalizedQueryPart) ?: false
                        }
                        if (!shouldAddPoi) {
                            // The fallback tests the whole, unsplit query against each search
                            // term, ignoring case.
                            shouldAddPoi = poi.details.any { detail ->
                                detail.searchTermList?.any { searchTerm ->
                                    searchTerm.contains(query, true)
                                } ?: false
                            }
                        }
                        if (shouldAddPoi) {
                            filteredPois.add(poi)
                        }
                    }
                }
                // An empty query posts an empty list rather than allPois.
                _filteredPoiList.postValue(filteredPois)
            } catch (e: Exception) {
                Log.e(TAG, "updateFilteredPoisByQuery() Exception", e)
                _filteredPoiList.postValue(emptyList())
            }
        }
    }

    fun categoryFilterHasWaitTimes(): Boolean {
        // Returns true when no filter or no POI list is set.
        return categoryFilter?.pois?.any { it.hasWaitTime() } ?: true
    }

}
