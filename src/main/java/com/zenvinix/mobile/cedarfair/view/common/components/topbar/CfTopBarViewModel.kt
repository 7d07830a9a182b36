/*
 * Supplies the top bar's tabs and its selected admission tab as state flows, and turns tab taps
 * into navigation. Both flows read from the data store after casting it to TopBarDataStoreImpl,
 * and they are collected only while the UI subscribes. Location observation starts when the view
 * model is created and runs in its scope.
 */
package com.zenvinix.mobile.cedarfair.view.common.components.topbar

import android.content.Context
import androidx.lifecycle.viewModelScope
import browse.tabs.BrowseProductsTabId
import browse.tabs.TopBarDataStore
import com.cedarfair.dorneypark.R
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import location.LocationListener
import navigation.Navigator
import navigation.StringArg
import app.navigation.CfTopBarRoute
import app.navigation.ExperienceCategory
import app.navigation.FastLaneScreen
import app.ui3.TopBarCoroutineScope
import app.datastore.TopBarDataStoreImpl
import topbar.TopBarCloseAction
import topbar.TopBarIntent
import topbar.TopBarState
import topbar.TopBarTabAction
import app.flow4.BaseViewModel

class CfTopBarViewModel(
    private val navigationDispatcher: Navigator,
    private val locationListener: LocationListener,
    topBarDataStore: TopBarDataStore,
    private val topBarCoroutineScope: TopBarCoroutineScope,
    private val context: Context
) : BaseViewModel<TopBarState, TopBarIntent>(
    initialState = TopBarState(false, false)
) {

    /**
     * The cast throws if the injected store is another implementation; WhileSubscribed(5000) keeps
     * collecting for five seconds after the last subscriber leaves, so a resubscription within
     * that window reuses the running upstream, and ParkAdmission shows until the first value
     * arrives.
     */
    val admissionState = (topBarDataStore as TopBarDataStoreImpl).homeTabFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(
            stopTimeoutMillis = 5000
        ),
        initialValue = BrowseProductsTabId.ParkAdmission
    )

    /**
     * The state value is ignored: combining with stateFlow only re-emits the current tabs whenever
     * the state changes, and stateIn drops a repeat that equals the last list; an empty list shows
     * before the first emission.
     */
    val tabState = combine((topBarDataStore as TopBarDataStoreImpl).tabsFlow, stateFlow) { tabs, _ -> tabs }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(
                stopTimeoutMillis = 5000
            ),
            initialValue = emptyList()
        )

    init {
        viewModelScope.launch {
            locationListener.observeLocation()
        }
    }

    override suspend fun onEvent(event: TopBarIntent) {
        when (event) {
            TopBarCloseAction -> navigationDispatcher.navigateBack()
            is TopBarTabAction -> {
                // Tabs are matched by label resource; a label not listed here causes no
                // navigation.
                when (event.tab.labelRes) {
                    R.string.tab_bar_park_admission ->
                        navigationDispatcher.navigateToActionWithArguments(action = CfTopBarRoute)

                    // Extras and places to stay reuse CfTopBarRoute with a product_group argument,
                    // while park admission passes no argument.
                    R.string.tab_bar_extras_and_addons ->
                        navigationDispatcher.navigateToActionWithArguments(
                            action = CfTopBarRoute,
                            StringArg(
                                "product_group",
                                ExperienceCategory.ExtrasAddons.value
                            )
                        )

                    R.string.tab_bar_places_to_stay ->
                        navigationDispatcher.navigateToActionWithArguments(
                            action = CfTopBarRoute,
                            StringArg(
                                "product_group",
                                ExperienceCategory.PlacesToStay.value
                            )
                        )
                    R.string.single_use_fast_lane -> navigationDispatcher.navigateToAction(FastLaneScreen)
                }
            }
        }
    }
}
