package navigation

import bottomnav.BottomNavItem

/** The bottom bar's entries, whose routes show the bar (composables' shouldShowBottomBar). */
val bottomBarItems: List<BottomNavItem> get() = BottomNavItem.entries
