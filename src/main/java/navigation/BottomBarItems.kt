package navigation

import bottomnav.BottomNavItem

/** The bottom bar's entries, whose routes show the bar (written from composables' shouldShowBottomBar). */
val bottomBarItems: List<BottomNavItem> get() = BottomNavItem.entries
