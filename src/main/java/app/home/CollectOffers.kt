/*
 * Collects the provider's update flow into the view model through a HomeStateCollector.
 */
package app.home

import com.zenvinix.mobile.cedarfair.view.home.HomeViewModel

private suspend fun HomeViewModel.collectOffers() {
    provider.updates.collect(HomeStateCollector(this, 5))
}
