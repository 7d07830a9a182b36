/*
 * Drives a bottom sheet that lists points of interest under category and subcategory tabs on a map
 * screen, and keeps the sheet's position in step with search mode. The constructor wires
 * everything: it binds the list adapter, observes the filtered POI list from a shared view model,
 * builds the tabs, and hooks sheet callbacks and a one-time layout listener. Each filtered list is
 * handed to the listener raw, then sorted in the background and shown in the adapter. The last
 * settled sheet state and the selected tab positions live in activity-scoped view models, so a new
 * delegate can restore them.
 */
package com.renvodex.android.te2.maps.mapx

import android.location.Location
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.renvodex.android.te2.maps.R
import com.renvodex.android.te2.maps.view.CategoryTabLayout
import com.renvodex.android.te2.maps.view.PoiListFragmentViewModel
import com.renvodex.te2.core.model.Category
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.util.darken
import io.te2.poi.PoiModuleRepository
import io.te2.poi.adapter.PoiListAdapter
import io.te2.poi.util.distanceFrom
import io.te2.poi.view.SubCategoryTabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class MapXBottomSheetDelegate(
    val activity: FragmentActivity,
    val mapXFragment: MapXFragment,
    private val lifecycleOwner: LifecycleOwner,
    private val view: View,
    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback,
    internal val filteredPoiListener: (List<Poi>) -> Unit,
    internal val adapter: PoiListAdapter,
    private val locationProvider: suspend () -> Location?,
    private val initialCategoryId: String?,
    private val showFullyExpanded: Boolean = false
) {
    private val categoryTabLayout: CategoryTabLayout = view.findViewById(R.id.categoryTabLayout)
    private val subCategoryTabLayout: SubCategoryTabLayout = view.findViewById(R.id.subCategoryTabLayout)
    private val recyclerView: RecyclerView = view.findViewById(R.id.mapXBottomSheetRecyclerView)
    private val context = view.context
    /**
     * Guards the layout listener so the peek height and starting state are applied once, on the
     * first layout pass after construction.
     */
    private var initialPeekSet = false
    /**
     * Counts filtered-list emissions; a background sort publishes only if no newer emission
     * arrived while it ran.
     */
    private var sortGeneration = 0
    private var categoryTabListener: TabLayout.OnTabSelectedListener? = null
    private var subCategoryTabListener: TabLayout.OnTabSelectedListener? = null
    /**
     * Fallback peek of 100 dp in pixels, used when the selector height still measures 0; for
     * example, density 2.75 gives 275.
     */
    var defaultPoiPeekHeight = (mapXFragment.resources.displayMetrics.density * 100).toInt()

    private val mapXBottomSheetViewModel: MapXBottomSheetViewModel
    private val poiListFragmentViewModel: PoiListFragmentViewModel

    private lateinit var bottomSheetBehavior: LockableBottomSheetBehavior<View>

    init {
        // BottomSheetBehavior.from needs the sheet's layout params to come from a
        // CoordinatorLayout, so the parent is checked first and anything else fails fast below.
        if (view.parent is CoordinatorLayout) {
            val viewModelFactory = ViewModelProviders.of(activity)
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(view.context)
            mapXBottomSheetViewModel = viewModelFactory[MapXBottomSheetViewModel::class.java].apply {
                // The observer is tied to lifecycleOwner, so no updates reach the listener or
                // adapter after that owner is destroyed.
                filteredPoiList.observe(lifecycleOwner, Observer { poiList ->
                    filteredPoiListener(poiList)
                    // Example: emissions 1 and 2 arrive close together; if sort 1 finishes after
                    // emission 2, its generation 1 no longer equals 2, so the stale order is
                    // dropped.
                    val generation = ++sortGeneration
                    // Sort off the main thread within the view model's scope, then publish on main
                    launch(Dispatchers.Default) {
                        val sortedPois = sortPoiList(poiList.toMutableList())
                        launch(Dispatchers.Main) {
                            if (generation == sortGeneration) {
                                adapter.setPoiList(sortedPois)
                            }
                        }
                    }
                })
                // Tabs are built inside the view model setup so any saved selection positions are
                // already in place when tabs are selected.
                setUpTabs(this)
            }
            poiListFragmentViewModel = viewModelFactory[PoiListFragmentViewModel::class.java]
            @Suppress("UNCHECKED_CAST")
            bottomSheetBehavior = BottomSheetBehavior.from(view) as LockableBottomSheetBehavior<View>
            bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    bottomSheetCallback.onSlide(bottomSheet, slideOffset)
                    // While the sheet settles away from a recorded expanded state, it is sent to
                    // half-expanded instead. This skips only when search is active and its results
                    // are still shown as a list rather than on the map.
                    if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_SETTLING) {
                        if (mapXBottomSheetViewModel.bottomSheetState == BottomSheetBehavior.STATE_EXPANDED) {
                            if (!poiListFragmentViewModel.searchActivated || poiListFragmentViewModel.seeResultsOnMap) {
                                halfExpandBottomSheet()
                            }
                        }
                    }
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Every state change clears the fully collapsed flag before the external
                    // callback and the search handling run.
                    poiListFragmentViewModel.isFullyCollapsed = false
                    bottomSheetCallback.onStateChanged(bottomSheet, newState)
                    when (newState) {
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            if (poiListFragmentViewModel.searchActivated && poiListFragmentViewModel.seeResultsOnMap) {
                                mapXFragment.fixRecycler(false)
                            }
                        }
                        BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                            // Letting an active search's sheet drop to collapsed or half-expanded
                            // switches it to showing results on the map.
                            if (poiListFragmentViewModel.searchActivated && !poiListFragmentViewModel.seeResultsOnMap) {
                                poiListFragmentViewModel.seeResultsOnMap = true
                                mapXFragment.activateSeeOnMap()
                            }
                        }
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            if (poiListFragmentViewModel.searchActivated && poiListFragmentViewModel.seeResultsOnMap) {
                                mapXFragment.fixRecycler(true)
                            }
                        }
                    }
                    // Only resting states are stored, so the view model always holds the last
                    // position the sheet actually settled at; restore and isStateExpanded read it.
                    if (newState != BottomSheetBehavior.STATE_SETTLING && newState != BottomSheetBehavior.STATE_DRAGGING) {
                        if (newState != mapXBottomSheetViewModel.bottomSheetState) {
                            mapXBottomSheetViewModel.bottomSheetState = newState
                        }
                    }
                }
            })
            // Half-expanded is only honoured by the behavior when fit-to-contents is off, and this
            // class uses that state as its default.
            bottomSheetBehavior.isFitToContents = false
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    if (!initialPeekSet) {
                        initialPeekSet = true
                        // Priority: an explicit full expansion wins. Otherwise, if the sheet was
                        // not left fully collapsed, the peek is set to the tab selector and the
                        // saved state is restored, defaulting to half-expanded. A fully collapsed
                        // sheet re-collapses to just the handle.
                        when {
                            showFullyExpanded -> expandBottomSheet()
                            !poiListFragmentViewModel.isFullyCollapsed -> {
                                bottomSheetBehavior.peekHeight = getSelectorHeight()
                                bottomSheetBehavior.state =
                                    (mapXBottomSheetViewModel.bottomSheetState ?: BottomSheetBehavior.STATE_HALF_EXPANDED)
                            }
                            else -> collapseBottomSheet()
                        }
                    }
                }
            })
        } else {
            throw IllegalArgumentException("MapXBottomSheet must be a child of a CoordinatorLayout")
        }
    }

    private fun setUpTabs(viewModel: MapXBottomSheetViewModel) {
        // With no categories yet, nothing is built; setCategories calls again once they arrive.
        viewModel.categories?.let { categories ->
            categoryTabListener?.let { categoryTabLayout.removeOnTabSelectedListener(it) }
            subCategoryTabListener?.let { subCategoryTabLayout.removeOnTabSelectedListener(it) }
            categoryTabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            subCategoryTabLayout.tabMode = TabLayout.MODE_SCROLLABLE

            with(categoryTabLayout) {
                this.categories = categories
                setSmoothScrollingEnabled(true)
                // An initial category id that resolves to a position overrides any saved selection
                // and resets the subcategory to its first tab. An unknown id is ignored.
                initialCategoryId?.let { categoryId ->
                    viewModel.getCategoryPositionById(categoryId)?.let { position ->
                        viewModel.selectedCategoryPosition = position
                        viewModel.selectedSubCategoryPosition = 0
                        viewModel.onCategorySelected(position)
                    }
                }
                getTabAt(viewModel.selectedCategoryPosition)?.select()
                viewModel.selectedCategory?.let { category -> setChildTabTitles(category) }
            }

            with(subCategoryTabLayout) {
                val typedValue = TypedValue()
                val theme = activity.theme
                // The subcategory strip takes a darkened version of the activity theme's primary
                // colour.
                theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
                setBackgroundColor(typedValue.data.darken())
                setSmoothScrollingEnabled(true)
                getTabAt(viewModel.selectedSubCategoryPosition)?.select()
            }

            categoryTabListener = object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // Reselecting the current tab repeats the selection work, so tapping it again
                    // re-applies the filter and refreshes subcategory titles.
                    tab?.let { onCategoryTabSelectedOrReselected(it.position) }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let { onCategoryTabSelectedOrReselected(it.position) }
                }

                private fun onCategoryTabSelectedOrReselected(position: Int) {
                    mapXBottomSheetViewModel.onCategorySelected(position)
                    mapXBottomSheetViewModel.selectedCategory
                        ?.let { category -> setChildTabTitles(category) }
                }
            }.also { categoryTabLayout.addOnTabSelectedListener(it) }

            subCategoryTabListener = object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    onSubCategoryTabSelectedOrReselected(tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    onSubCategoryTabSelectedOrReselected(tab)
                }

                private fun onSubCategoryTabSelectedOrReselected(tab: TabLayout.Tab?) {
                    tab?.let { mapXBottomSheetViewModel.onSubCategorySelected(it.position) }
                    // The wait-time banner is refreshed even if the tab is null and no subcategory
                    // change was sent.
                    mapXFragment.updateWaitTimeBannerMessage()
                }
            }.also { subCategoryTabLayout.addOnTabSelectedListener(it) }
        }
    }

    private fun getSelectorHeight(): Int {
        val categoryTabLayout: CategoryTabLayout = view.findViewById(R.id.categoryTabLayout)
        // Top of the category tabs plus their height plus the sheet's top padding; for example, y
        // 0, height 96 and padding 8 give a 104 px peek that shows only the selector.
        val height = (categoryTabLayout.y + this.categoryTabLayout.height + view.paddingTop).toInt()
        return if (height == 0) defaultPoiPeekHeight else height
    }

    fun setCategories(categories: List<Category>) {
        // Rebuilding is skipped when the ids match, so the current tab selection and listeners
        // stay untouched.
        if (!isSameAsViewModelCategories(categories)) {
            mapXBottomSheetViewModel.categories = categories
            setUpTabs(mapXBottomSheetViewModel)
        }
    }

    private fun isSameAsViewModelCategories(categories: List<Category>): Boolean {
        // No stored categories counts as different. Lists match only if they have the same length
        // and the same ids in the same order; for example, [a, b] against [a, c] is false.
        with(mapXBottomSheetViewModel.categories ?: return false) {
            if (size != categories.size) return false
            for (i in indices) {
                if (this[i]?.id != categories[i]?.id) return false
            }
        }
        return true
    }

    private fun setChildTabTitles(category: Category) {
        // The first subcategory tab is the localized "all" string plus the category label. Each
        // child with a non-null label follows, uppercased in the default locale; children without
        // labels get no tab.
        val tabNames = arrayListOf<String>(context.getString(R.string.all) + " " + category.label)
        category.children?.forEach {
            it.label?.uppercase(Locale.getDefault())?.let { label ->
                tabNames.add(label)
            }
        }
        subCategoryTabLayout.titles = tabNames
    }

    internal suspend fun sortPoiList(pois: List<Poi>): List<Poi> {
        val location = locationProvider()
        // Distance ordering needs both being in the venue and a location fix. Otherwise POIs are
        // sorted by lowercased name, and POIs with null names sort first under Kotlin's null
        // ordering.
        return if (PoiModuleRepository.isInVenue() && location != null) {
            pois.sortedBy { poi -> poi.distanceFrom(location) }
        } else {
            pois.sortedBy { poi ->
                poi.name?.lowercase(Locale.getDefault())
            }
        }
    }

    fun collapseBottomSheet() {
        poiListFragmentViewModel.isFullyCollapsed = true
        val handleContainer =
            view.findViewById<ImageView>(R.id.handleContainer)
        // The peek is the drag handle plus top padding. It is applied only above 10 px, so an
        // unmeasured handle (height 0, padding 8 gives 8) keeps the previous peek instead.
        val height =
            handleContainer.height + view.paddingTop
        if (height > 10) {
            bottomSheetBehavior.peekHeight = height
        }
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun onMapMoved() {
        // The state is set only when not already collapsed, so repeated map moves don't re-trigger
        // the behavior.
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    fun collapseToSelectorHeight() {
        // Unlike collapseBottomSheet, this leaves the fully collapsed flag alone and peeks at the
        // tab selector rather than the handle.
        bottomSheetBehavior.peekHeight = getSelectorHeight()
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun expandBottomSheet() {
        poiListFragmentViewModel.isFullyCollapsed = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun lockBottomSheetScroll() {
        bottomSheetBehavior.isSwipeEnabled = false
    }

    fun unlockBottomSheetScroll() {
        bottomSheetBehavior.isSwipeEnabled = true
    }

    fun halfExpandBottomSheet() {
        poiListFragmentViewModel.isFullyCollapsed = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    fun hideCategoryTab() {
        val categoryTabLayout: CategoryTabLayout = view.findViewById(R.id.categoryTabLayout)
        // GONE rather than INVISIBLE, so both tab rows stop taking layout space.
        categoryTabLayout.visibility = View.GONE
        (view.findViewById<SubCategoryTabLayout>(R.id.subCategoryTabLayout)).visibility = View.GONE
    }

    fun showCategoryTab() {
        val categoryTabLayout: CategoryTabLayout = view.findViewById(R.id.categoryTabLayout)
        categoryTabLayout.visibility = View.VISIBLE
        (view.findViewById<SubCategoryTabLayout>(R.id.subCategoryTabLayout)).visibility = View.VISIBLE
    }

    fun searchPois(query: String) {
        mapXBottomSheetViewModel.updateFilteredPoisByQuery(query)
    }

    fun selectCategory(position: Int) {
        categoryTabLayout.getTabAt(position)?.select()
    }

    fun selectedCategoryHasWaitTime(): Boolean {
        return mapXBottomSheetViewModel.categoryFilterHasWaitTimes()
    }

    /**
     * This reads the last settled state recorded by the callback rather than the live behavior
     * state, so it stays true while an expanded sheet is being dragged.
     */
    fun isStateExpanded() = mapXBottomSheetViewModel.bottomSheetState == BottomSheetBehavior.STATE_EXPANDED

}
