package io.te2.refapp

import io.te2.defaults.BaseApplication

/**
 * Sends a GA event via [GoogleAnalytics.onEnhancedHPOptionClicked].
 */
val SetupHomeOptionClicked: (String) -> Unit = { item ->
    BaseApplication.getInstance().googleAnalytics.onEnhancedHPOptionClicked(item)
}
