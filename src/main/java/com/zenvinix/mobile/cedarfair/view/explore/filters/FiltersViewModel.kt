/*
 * Keeps the sheet's FiltersState in step with the park's POIs and the user's selection. A
 * collector started in init stores each new POI list and recounts, seeding the first pass with the
 * selection saved for this screen. Every later selection change goes through applyFilters, which
 * rebuilds the category rows and asks SignatureFilter how many POIs pass. Only the primary action
 * writes the selection to PoiRepository, under filterKey, before navigating back.
 */
package com.zenvinix.mobile.cedarfair.view.explore.filters

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.explore.filters.FilterAction
import app.explore.filters.FiltersState
import app.explore.filters.OnCategoryCheck
import app.explore.filters.OnCategoryClick
import app.explore.filters.OnSelectFilterValue
import app.explore.filters.SimpleFilterAction
import app.explore.filters.UpdateMaxThrillLevel
import app.explore.filters.UpdateMaxWaitTime
import app.explore.filters.UpdateMinHeight
import app.filter.model.FilterCategory
import app.flow4.BaseViewModel
import app.poi2.PoiCategory
import app.poi2.PoiWithWaitTime
import app.poi2.SelectedPoiFilters
import app.poi2.VelvoVo
import app.signature.SignatureFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.Navigator
import ns.PoiRepository
import search.state.SearchFilterStore
import velvovo.PoiCategoryValueUiModel

/**
 * The filter sheet of the explore list and search (FiltersRoute, `filters/{screen_type}`): the park's POI categories to check, the count of POIs that the selection leaves,
 * and the buttons that show those results (the selection goes to the screen's filters), clear it, or close the sheet.
 */
class FiltersViewModel(
    private val navigationDispatcher: Navigator,
    private val filterRepository: PoiRepository,
    filterStore: SearchFilterStore,
    attractions: Flow<List<PoiWithWaitTime>>,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<FiltersState, FilterAction>(FiltersState(emptyList<Any>(), 0, emptyList<Any>(), null)) {

    /**
     * Comes from the route's screen_type argument. SEARCH picks the pending search selection at
     * start, and any other value, or none, is treated as the explore list's. The same key is
     * passed to setFilters on primary.
     */
    val filterKey: String = savedStateHandle.get<String>("screen_type") ?: "EXPLORE"

    private val rules = SignatureFilter()

    init {
        // Read once, when the view model is built, so later changes to the store do not reach this
        // sheet.
        val current = (if (filterKey == "SEARCH") filterStore.pendingSearchItems else filterStore.exploreItems).value as SelectedPoiFilters?
        viewModelScope.launch {
            // The stored selection is used only for the first POI list, and only if the state has
            // no selection yet. After that it is dropped, so a cleared selection stays cleared
            // when the POIs update.
            var initial = current
            attractions.collect { pois ->
                state.update { FiltersState.`copy$default`(it, null, 0, pois, null, 11) }
                applyFilters(state.value.selectedFilters ?: initial)
                initial = null
            }
        }
    }

    /** The selection with the count of the park's POIs that pass it, and each category checked as it selects. */
    suspend fun applyFilters(filters: SelectedPoiFilters?): Any {
        state.update {
            @Suppress("UNCHECKED_CAST")
            val pois = it.pois as List<PoiWithWaitTime>
            val selectedIds = filters?.filters.orEmpty().map { f -> (f as VelvoVo).categoryId }
            // Expansion is carried over from the previous rows by category id, so a recount does
            // not collapse an open row.
            val expanded = it.filterCategories.filter { c -> (c as PoiCategoryValueUiModel).isExpanded }.map { c -> (c as PoiCategoryValueUiModel).categoryId }
            // There is one row per category present in the POIs, ordered by the category's value.
            // The first POI found for a category gives the row's label: its type's name, or else
            // the category's name. For example, a ride of type X, a second ride and an untyped
            // show give a RIDE row labelled X and a SHOW row labelled SHOW.
            val categories = pois.mapNotNull { p -> p.poi.category?.let { c -> c to p.poi } }.distinctBy { (c, _) -> c }.sortedBy { (c, _) -> c.value }
                .map { (category, poi) ->
                    val label = poi.type?.name ?: category.name
                    // A row is checked when any selected filter names its category, whether the
                    // checkbox added it or a single value did.
                    PoiCategoryValueUiModel(category.value, label, emptyList<Any>(), category.value in expanded, category.value in selectedIds, category.value, label, filterCategory(category))
                }
            // The count is the size of SignatureFilter's result for the current POIs and
            // selection. The selection is stored as given, so null clears it.
            FiltersState(categories, rules.filter(pois, filters).size, pois, filters)
        }
        return Unit
    }

    override suspend fun onEvent(event: FilterAction) {
        // With no selection yet, events start from an empty one with both limits at zero.
        val selected = state.value.selectedFilters ?: SelectedPoiFilters(0f, 0f, emptyList<Any>(), emptyList<Any>())
        when (event) {
            is OnCategoryCheck -> {
                // Checking or unchecking first drops every filter of that category, values
                // included. Checking then adds one filter for the whole category.
                val others = selected.filters.filter { (it as VelvoVo).categoryId != event.categoryId }
                applyFilters(SelectedPoiFilters(selected.maxWaitTime, selected.minHeight, selected.selectedThrillLevels,
                    if (event.isChecked) others + VelvoVo(null, event.categoryId, null) else others))
            }
            is OnCategoryClick -> state.update {
                // This only toggles the clicked row's expansion; the selection and the count stay
                // as they are.
                val categories = it.filterCategories.map { c ->
                    c as PoiCategoryValueUiModel
                    if (c.categoryId != event.category.categoryId) c
                    else PoiCategoryValueUiModel(c.categoryId, c.label, c.filters, !c.isExpanded, c.isSelected, c.value, c.title, c.type)
                }
                FiltersState(categories, it.resultsCount, it.pois, it.selectedFilters)
            }
            is OnSelectFilterValue -> {
                val filter = VelvoVo(event.value, event.filterModel.categoryId, event.filterModel.fieldName)
                // A value toggles: an equal filter already in the list is removed, otherwise it is
                // added.
                val filters = if (filter in selected.filters) selected.filters - filter else selected.filters + filter
                applyFilters(SelectedPoiFilters(selected.maxWaitTime, selected.minHeight, selected.selectedThrillLevels, filters))
            }
            is UpdateMaxWaitTime -> selected.copyAndApply(event.applyFilter, maxWaitTime = event.maxWaitTime)
            is UpdateMinHeight -> selected.copyAndApply(event.applyFilter, minHeight = event.minHeight)
            is UpdateMaxThrillLevel -> selected.copyAndApply(true, thrillLevels = listOf(event.maxThrillLevel))
            // Saves the selection under filterKey, then leaves the sheet.
            SimpleFilterAction.primary -> {
                filterRepository.setFilters(selected, filterKey)
                navigationDispatcher.navigateBack()
            }
            // Clearing applies no selection, so every row unchecks and the count is recomputed.
            SimpleFilterAction.secondary -> applyFilters(null)
            // Closes without saving, so the state's selection is not written anywhere.
            SimpleFilterAction.tertiary -> navigationDispatcher.navigateBack()
        }
    }

    /**
     * Builds the selection with one field changed. When apply is false the new limits are only
     * stored, and the count and rows keep showing the previous selection until the next apply.
     */
    private suspend fun SelectedPoiFilters.copyAndApply(
        apply: Boolean, maxWaitTime: Float = this.maxWaitTime, minHeight: Float = this.minHeight, thrillLevels: List<*> = selectedThrillLevels,
    ) {
        val filters = SelectedPoiFilters(maxWaitTime, minHeight, thrillLevels, this.filters)
        if (apply) applyFilters(filters) else state.update { FiltersState(it.filterCategories, it.resultsCount, it.pois, filters) }
    }

    private fun filterCategory(category: PoiCategory): FilterCategory = when (category) {
        PoiCategory.SHOW -> FilterCategory.FiltersShows
        PoiCategory.DINING -> FilterCategory.FiltersDining
        PoiCategory.SHOP -> FilterCategory.FilterShops
        PoiCategory.RESTROOM -> FilterCategory.FilterRestrooms
        // Guest services and parking share one filter category.
        PoiCategory.GUEST_SERVICE, PoiCategory.PARKING -> FilterCategory.FilterGuestServices
        PoiCategory.CABANA -> FilterCategory.FilterCabanas
        PoiCategory.SIGNATURE_EVENT -> FilterCategory.FilterEvents
        PoiCategory.MAZE -> FilterCategory.FiltersHaunt
        PoiCategory.RIDE -> FilterCategory.FiltersRides
    }
}
