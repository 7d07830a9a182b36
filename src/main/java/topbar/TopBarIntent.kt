package topbar

import tabs.TabItem

/** What the top bar sends its view model, CfTopBarViewModel. */
sealed interface TopBarIntent

object TopBarCloseAction : TopBarIntent

// The tab row's selection; the view model names it TopBarTabAction
data class TabSelected(val tab: TabItem) : TopBarIntent

typealias TopBarTabAction = TabSelected
