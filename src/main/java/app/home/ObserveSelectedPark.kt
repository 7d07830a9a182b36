/*
 * Streams the given park into the view model through a ViewModelCollector that also carries the
 * park id.
 */
package app.home

import app.collectors.ViewModelCollector
import app.util.catchErrors
import com.zenvinix.mobile.cedarfair.view.home.HomeViewModel

private suspend fun HomeViewModel.observeSelectedPark(parkId: String) {
    parkRepository.observePark(parkId)
        .catchErrors()
        .collect(ViewModelCollector(8, this, parkId))
}
