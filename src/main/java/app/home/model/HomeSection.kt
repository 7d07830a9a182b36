package app.home.model

import androidx.annotation.StringRes

/**
 * One titled carousel of the home screen: its heading, the test label of the row, the "see all" text and its link's
 * test label, and the items shown (app.home.HomeState's featured shows and events section).
 */
data class HomeSection<T>(
    val heading: String,
    val label: String,
    @StringRes val seeAllText: Int,
    val seeAllLabel: String,
    val items: List<T>,
)
