/*
 * Holds the About screen's list of entries and turns its two actions into navigation: back on the
 * defaults action, or to the tapped entry's route.
 */
package com.zenvinix.mobile.cedarfair.view.aboutthisapp

import app.about.AboutThisAppAction
import app.about.AboutThisAppDefaults
import app.about.AboutThisAppState
import aboutitems.AboutThisAppEntry
import aboutitems.OnAboutEntryClick
import navigation.Navigator
import app.flow4.BaseViewModel

/**
 * The state is built once from every AboutThisAppEntry value, in declaration order, and nothing
 * here changes it afterward.
 */
class AboutThisAppViewModel(
    private val navigationDispatcher: Navigator
) : BaseViewModel<AboutThisAppState, AboutThisAppAction>(
    initialState = AboutThisAppState(
        AboutThisAppEntry.entries.toList()
    )
) {
    /**
     * AboutThisAppDefaults navigates back; a tapped row opens its entry's route.
     */
    override suspend fun onEvent(event: AboutThisAppAction) {
        when (event) {
            is AboutThisAppDefaults -> navigationDispatcher.navigateBack()
            is OnAboutEntryClick -> navigationDispatcher.navigateToAction(event.entry.route)
        }
    }
}
