/*
 * Passes expiring catalog content through a FlowOperator and streams the result into the view
 * model through HomeStateCollector.
 */
package app.home

import app.flows.FlowOperator
import app.util.catchErrors
import com.zenvinix.mobile.cedarfair.view.home.HomeViewModel

suspend fun HomeViewModel.observeBannerFlow() {
    val contentFlow = catalogRepository.fetchExpiringContent()
    FlowOperator(contentFlow, 5)
        .catchErrors()
        .collect(HomeStateCollector(this, 1))
}
