/*
 * Streams alerts into the view model through HomeStateCollector, after catchErrors.
 */
package app.home

import app.util.catchErrors
import com.zenvinix.mobile.cedarfair.view.home.HomeViewModel

suspend fun HomeViewModel.observeAlerts() {
    alertsManager.observe()
        .catchErrors()
        .collect(HomeStateCollector(this, 4))
}
